package toe.elect.ObleTro;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Base of a chart's touch listener: a gesture listener over the chart T that also takes the
 * chart's touches; TouchMode names the gesture going on.
 */
public abstract class BaseTouchListener<T> extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {

    public enum TouchMode {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    public T chart;
    public TouchMode lastGesture = TouchMode.NONE;

    public BaseTouchListener(T chart) {
        this.chart = chart;
    }

    @Override
    public abstract boolean onTouch(View view, MotionEvent event);
}
