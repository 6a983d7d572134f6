/*
 * An abstract data set that adds grid settings on top of BaseDataSet and implements
 * IndicatorSettings: x and y grid flags, grid spacing, and an optional dash effect. The
 * constructor hands the values and label to the base class. It then replaces the 0.5 field default
 * with the ChartUtils conversion of 0.5. All accessors are native.
 */
package curious.president;

import com.s.ma;

import com.s.s;

import android.graphics.DashPathEffect;


import java.util.List;

public abstract class IndicatorDataSet<T extends toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry>
        extends stake.ObleTro.ObleTro.ObleTro.BaseDataSet<T>
        implements partner.medium.ObleTro.ObleTro.IndicatorSettings<T> {

    public boolean showGridX = true;

    public boolean showGridY = true;

    public float gridSpacing = 0.5f;

    public DashPathEffect gridDashEffect = null;

    static {
        s.O0000oO0(66, IndicatorDataSet.class);
        ma.O0000oO0_66_70(IndicatorDataSet.class);
    }

    public IndicatorDataSet(List<T> yVals, String label) {
        super(yVals, label);
        // This runs after the field initializers, so from construction on gridSpacing holds the
        // converted value, not the raw 0.5.
        this.gridSpacing = stake.owe.ObleTro.ObleTro.ChartUtils.Oo0O0OO(0.5f);
    }

    @Override
    public native boolean ooOo0Ooo();

    @Override
    public native boolean oooO0O0O();

    public native void o000ooOo(boolean showGridX);

    public native void o0o0ooOo(boolean showGridY);

    @Override
    public native float oooooO0();

    @Override
    public native DashPathEffect oooO0Ooo();
}
