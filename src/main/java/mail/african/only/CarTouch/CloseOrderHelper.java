package mail.african.only.CarTouch;

/**
 * Closes positions from the home tab. Stand-in: orders go through the trading engine, which is not in the tree.
 */
public class CloseOrderHelper {
}
