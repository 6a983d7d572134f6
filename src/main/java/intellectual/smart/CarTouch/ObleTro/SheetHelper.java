package intellectual.smart.CarTouch.ObleTro;

/**
 * Host of a bottom sheet, held by a bottom action dialog.
 */
public class SheetHelper {
}
