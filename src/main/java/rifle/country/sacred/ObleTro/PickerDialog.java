package rifle.country.sacred.ObleTro;

/**
 * The colour picker whose buttons, layout and time listeners live in this package.
 */
public class PickerDialog {
}
