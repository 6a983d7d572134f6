/*
 * An abstract axis component that holds its style as public fields: shadow radius and offsets, and
 * flags for the axis line, labels, x-label adjustment, dashing, area fill and highlighting. It
 * also holds line and label colors, line width and alpha, an optional dash effect, and a list of
 * limit lines. The constructor sets the inherited text size and both offsets through the same
 * ChartUtils call, then creates the list. Every accessor is native.
 */
package curious.president.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import android.graphics.DashPathEffect;


import java.util.ArrayList;
import java.util.List;

/**
 * Base class for chart axes.
 */
public abstract class ChartAxis
        extends toe.CarTouch.WoundMale.ObleTro.ChartComponent {

    public float shadowRadius = 0;

    public float shadowDx = 0;

    public float shadowDy = 0;

    public boolean showAxisX = true;

    public boolean showLabels = true;

    public boolean adjustXLabels = true;

    public boolean dashedLine = false;

    public boolean fillArea = false;

    public boolean highlight = false;

    /**
     * 0xFF888888 is an opaque mid-gray in ARGB, and labels start with the same color.
     */
    public int lineColor = 0xFF888888;

    public float lineWidth = 1.f;

    /**
     * axis label color
     */
    public int labelColor = 0xFF888888;

    public float lineColorAlpha = 1.f;

    /**
     * Null means no dash effect has been set; dashedLine also starts false.
     */
    public DashPathEffect dashPathEffect = null;

    public List<pack.simple.YouPowder.ObleTro.AxisLimitLine> entries;

    static {
        s.O0000oO0(78, ChartAxis.class);
        ma.O0000oO0_78_220(ChartAxis.class);
    }

    public ChartAxis() {
        // The defaults 10, 5 and 5 all pass through one ChartUtils call before they are stored on
        // the inherited fields.
        textSize = stake.owe.ObleTro.ObleTro.ChartUtils.Oo0O0OO(10.0F);
        xOffset = stake.owe.ObleTro.ObleTro.ChartUtils.Oo0O0OO(5.0F);
        yOffset = stake.owe.ObleTro.ObleTro.ChartUtils.Oo0O0OO(5.0F);
        // The list starts empty rather than null, so readers need no null check right after
        // construction.
        entries = new ArrayList<>();
    }

    public native boolean Ooo0oOo();

    public native boolean OOOoo0o();

    public native List<pack.simple.YouPowder.ObleTro.AxisLimitLine> oOoo0o0o();

    public native int oooOooOo();

    public native float O0o0O00();

    public native void oooOo0O(boolean enabled);

    public native DashPathEffect OO0OO0o();

    public native boolean oo0o0O0O();

    public native float oo0OO00O();

    public native float ooOoOoOo();

    public native float OO0o00();

    public native void o0o00Oo0(boolean enabled);

    public native boolean ooO0o00O();

    public native void oOoOOOoO(boolean enabled);

    public native void oOoo0o(float transFillColor);

    public native void ooO0O0O0(int lineColor);

    public native void Oo00o(int labelColor);

    public native int oO0OOO00();

    public native void o000oOO0(float shadowRadius, float shadowDx, float shadowDy);

    public native void OOOooo0(float width);

    public native void o000oOO0(pack.simple.YouPowder.ObleTro.AxisLimitLine limitLine);

}
