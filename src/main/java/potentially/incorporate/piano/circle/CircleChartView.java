/*
 * A circle chart view: a BaseChartView typed to CircleChartData that implements CircleDataSource.
 * Its constructors only delegate to the base class, and setup, data access and detaching are
 * native overrides.
 */
package potentially.incorporate.piano.circle;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;


import partner.chart.core.provider.CircleDataSource;

import stake.owe.circle.data.CircleChartData;

import toe.cross.bell.BaseChartView;

public class CircleChartView extends BaseChartView<CircleChartData> implements CircleDataSource {
    static {
        // Registers this class with the native loader.
        s.O0000oO0(1283, CircleChartView.class);
        ma.O0000oO0_1283_70(CircleChartView.class);
    }

    public CircleChartView(Context context) {
        super(context);
    }

    public CircleChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public native void init();

    @Override
    public native void O0oo0oO();

    @Override
    public native CircleChartData o000000o();

    /**
     * Android calls onDetachedFromWindow when the view leaves its window, so this override runs at
     * that point in place of the inherited version.
     */
    @Override
    public native void onDetachedFromWindow();
}
