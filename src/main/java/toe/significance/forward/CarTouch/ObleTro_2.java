package toe.significance.forward.CarTouch;

/**
 * Data a chart builder makes from its source data.
 */
public class ObleTro_2 {
}
