package curious.president;

/**
 * Written for the hidden part with the members its callers use.
 */
public class DataChartView extends android.widget.FrameLayout {
    public DataChartView(android.content.Context p0) {
        super(p0);
    }
    public DataChartView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
