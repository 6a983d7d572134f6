package rifle.country.sacred.heavily;

/**
 * Dialog helper of a tab picker.
 */
public class DialogHelper {
}
