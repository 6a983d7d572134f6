package rifle.useful.adapt.WoundMale;

/**
 * Dialog helper of an order page.
 */
public class DialogHelper {
}
