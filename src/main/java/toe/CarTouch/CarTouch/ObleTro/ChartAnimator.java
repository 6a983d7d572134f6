package toe.CarTouch.CarTouch.ObleTro;

/**
 * The animator of a chart, handed to its renderers.
 */
public class ChartAnimator extends DataAccessor {
}
