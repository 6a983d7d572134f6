package mail.african.CarTouch.ObleTro;

/**
 * Click delegate handed to a detail button handler.
 */
public interface ClickDelegate {
}
