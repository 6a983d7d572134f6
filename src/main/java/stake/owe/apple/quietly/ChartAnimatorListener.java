package stake.owe.apple.quietly;

import android.animation.ValueAnimator;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Forwards animator updates to its chart. It holds a strong reference, so the chart stays
 * reachable as long as this listener is.
 */
class ChartAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Raw ChartView type, so one listener serves charts of any data type.
     */
    final ChartView chart;

    static {
        NativeLoader.register(1928, ChartAnimatorListener.class);
        NativeClassHooks.initClass_1928_20(ChartAnimatorListener.class);
    }

    ChartAnimatorListener(ChartView chart) {
        this.chart = chart;
    }

    @Override
    public native void onAnimationUpdate(ValueAnimator animation);
}
