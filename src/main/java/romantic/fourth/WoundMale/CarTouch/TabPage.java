package romantic.fourth.WoundMale.CarTouch;

/**
 * Written for the hidden part with the members its callers use.
 */
public class TabPage {
}
