package mail.african.stability.ObleTro;

/**
 * Callback of prices for an order list.
 */
public interface PriceCallback {
}
