package counter.male.ObleTro.ObleTro;

import counter.male.popup.menu.PopupMenuWindow;

/** The popup window base of the chart and anchored popups; the same as PopupMenuWindow. */
public class BasePopMenu extends PopupMenuWindow {
}
