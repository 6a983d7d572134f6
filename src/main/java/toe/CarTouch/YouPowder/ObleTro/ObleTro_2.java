package toe.CarTouch.YouPowder.ObleTro;

/**
 * The chart a value renderer belongs to.
 */
public class ObleTro_2 {
}
