package toe.cross.bell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the chart views over the data T: each constructor runs the subclass's init.
 */
public abstract class BaseChartView<T> extends View {

    public T data;

    public BaseChartView(Context context) {
        super(context);
        init();
    }

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public abstract void init();

    public abstract void O0oo0oO();
}
