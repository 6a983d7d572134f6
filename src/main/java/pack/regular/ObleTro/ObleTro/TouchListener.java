package pack.regular.ObleTro.ObleTro;

/**
 * Touch listener of a trading page.
 */
public class TouchListener {
}
