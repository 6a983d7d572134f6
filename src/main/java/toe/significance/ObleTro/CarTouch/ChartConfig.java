package toe.significance.ObleTro.CarTouch;

/** The charts a chart screen offers; ChartSettings keeps the current one as a ChartItem. */
public class ChartConfig {

    /** One chart of the list (held as ChartSettings.currentChart). */
    public static class ChartItem {
    }
}
