package stake.owe.ObleTro.CarTouch;

/**
 * Axis renderer of a chart view.
 */
public class AxisRenderer {
}
