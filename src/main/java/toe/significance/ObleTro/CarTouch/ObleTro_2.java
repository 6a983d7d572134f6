package toe.significance.ObleTro.CarTouch;

/**
 * A touch point of a chart.
 */
public class ObleTro_2 {
}
