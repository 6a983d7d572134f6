/*
 * Receives ValueAnimator frame updates for one ChartView, which is fixed at construction; the
 * update handler itself is native. The class is package-private, so only code in this package can
 * create it.
 */
package stake.owe.apple.quietly;

import com.s.ma;

import com.s.s;

import android.animation.ValueAnimator;


class ChartAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final ChartView chart;

    static {
        s.O0000oO0(1928, ChartAnimatorListener.class);
        ma.O0000oO0_1928_20(ChartAnimatorListener.class);
    }

    ChartAnimatorListener(ChartView chart) {
        this.chart = chart;
    }

    @Override
    public native void onAnimationUpdate(ValueAnimator animation);
}
