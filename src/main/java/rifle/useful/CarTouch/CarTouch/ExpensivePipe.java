package rifle.useful.CarTouch.CarTouch;

/**
 * Helper of a bottom option dialog.
 */
public class ExpensivePipe {
}
