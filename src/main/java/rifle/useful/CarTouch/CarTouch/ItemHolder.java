package rifle.useful.CarTouch.CarTouch;

/**
 * Holder of a country picker's rows.
 */
public class ItemHolder {
}
