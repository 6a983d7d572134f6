package curious.ObleTro.CarTouch;

/**
 * Written for the hidden part with the members its callers use.
 */
public class BaseRenderer {
    public BaseRenderer(curious.president.CarTouch.CarTouch.ValueTransformer p0) {
    }

    /**
     * Works out the x range of the data to draw (every xAxisModulus-th entry); renderers override it.
     */
    public void o000oOO0(bury.extreme.ObleTro.ChartDataProvider dataProvider, int xAxisModulus) {
    }
}
