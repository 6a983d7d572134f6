package curious.president;

/**
 * Written for the hidden part with the members its callers use: a chart view (ChartView) whose
 * renderer draws several kinds of data.
 */
public abstract class DataChartView extends stake.owe.apple.quietly.ChartView {
    public DataChartView(android.content.Context p0) {
        super(p0);
    }
    public DataChartView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
