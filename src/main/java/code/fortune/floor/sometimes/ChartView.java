package code.fortune.floor.sometimes;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/** Chart area of the deposit and withdrawal screen: a plain View. */
public class ChartView extends View {

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
