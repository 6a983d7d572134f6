package rifle.increasingly.CarTouch.ObleTro;

/**
 * Helper of an order page.
 */
public class TradeHelper {
}
