package rifle.increasingly.CarTouch.ObleTro;

/**
 * Helper behind a price stepper.
 */
public class PriceHelper {
}
