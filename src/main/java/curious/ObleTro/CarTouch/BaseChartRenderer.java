package curious.ObleTro.CarTouch;

/**
 * Written for the hidden part with the members its callers use.
 */
public class BaseChartRenderer {
    public BaseChartRenderer(curious.president.CarTouch.CarTouch.ChartProvider p0) {
    }
}
