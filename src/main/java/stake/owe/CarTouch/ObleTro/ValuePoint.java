package stake.owe.CarTouch.ObleTro;

/**
 * A point of chart values.
 */
public class ValuePoint {
}
