package pack.citizen.ProperlyHome.CarTouch;

/**
 * Watcher that keeps an amount field in its decimal format.
 */
public class DecimalFormatWatcher {
}
