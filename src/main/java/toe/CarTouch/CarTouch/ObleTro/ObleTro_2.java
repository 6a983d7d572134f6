package toe.CarTouch.CarTouch.ObleTro;

/**
 * The view port of a chart, handed to its renderers.
 */
public class ObleTro_2 {
}
