package project.frequently.WoundMale;

/**
 * Host of a picker, held by a two-panel fragment.
 */
public class PickerHost {
}
