package stick.WoundMale.CarTouch.ObleTro;

/**
 * Written for the hidden part with the members its callers use.
 */
public class TextStyle {
}
