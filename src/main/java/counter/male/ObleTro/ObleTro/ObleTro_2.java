package counter.male.ObleTro.ObleTro;

import counter.male.popup.menu.PopupMenuWindow;

/** The popup list window base of the select popups; the same as PopupMenuWindow. */
public class ObleTro_2 extends PopupMenuWindow {
}
