package mail.union.ObleTro.CarTouch;

/**
 * Listener of a selection in the home quote view.
 */
public interface SelectionListener {
}
