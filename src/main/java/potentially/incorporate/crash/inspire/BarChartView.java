/*
 * A bar chart view: a BaseChartView bound to BarChartData that also serves as a BarDataSource. Its
 * three constructors follow Android's View construction forms, three public booleans hold drawing
 * options with setters of matching names, and the inherited hooks are overridden as native
 * methods.
 */
package potentially.incorporate.crash.inspire;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;

import bury.highlight.TouchHighlight;


import pack.simple.bar.data.BarChartData;

import toe.cross.bell.BaseChartView;

public class BarChartView extends BaseChartView<BarChartData> implements toe.chart.provider.bar.BarDataSource {
    /**
     * The defaults are false, true, false. The fields are public, so code can change them without
     * calling the setters below.
     */
    public boolean drawBarShadow = false;
    public boolean drawValueAboveBar = true;
    public boolean drawHighlightArrow = false;

    static {
        // Registers this class with the native loader.
        s.O0000oO0(1281, BarChartView.class);
        ma.O0000oO0_1281_150(BarChartView.class);
    }

    /**
     * Each constructor only calls the matching BaseChartView constructor and adds no setup of its
     * own.
     */
    public BarChartView(Context context) { super(context); }
    public BarChartView(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChartView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    public native void init();
    @Override
    public native void O0oo0oO();
    @Override
    public native BarChartData oO0O0OoO();
    @Override
    public native TouchHighlight ooOOOO(final float x, final float y);
    @Override
    public native boolean oooO00OO();
    @Override
    public native int o00oOoo();
    @Override
    public native int o0o0ooOo();
    @Override
    public native boolean oOO0oO00();
    @Override
    public native boolean o00ooO0();
    public native void setDrawBarShadow(boolean enabled);
    public native void setDrawValueAboveBar(boolean enabled);
    public native void setDrawHighlightArrow(boolean enabled);
}
