/*
 * Entry set of value entries for a bar series. Spacing, maximum count and the dashed flag are
 * fixed at construction, and the type goes to the generic base. Color index, fill and bar width
 * start at 0, false and 0, and the native setters change style afterwards.
 */
package toe.significance.ObleTro.CarTouch;

import com.s.ma;
import com.s.s;


public class BarSeriesDataSet extends potentially.flag.ObleTro.ObleTro.EntrySet<toe.CarTouch.ExpensivePipe.ObleTro.ValueEntry> {

    static {
        s.O0000oO0(1998, BarSeriesDataSet.class);
        ma.O0000oO0_1998_60(BarSeriesDataSet.class);
    }

    public BarSeriesDataSet(int type, float spacing, int maxCount, boolean dashed) {
        // The type is kept only by the superclass; this class holds no copy of it.
        super(type);
        this.spacing = spacing;
        this.maxCount = maxCount;
        this.dashed = dashed;
    }

    public native void setFilled(boolean filled);
    public native void setColorIndex(int index);
    public native void setRadius(float radius);
    public native void setBounds(float minValue, float maxValue, float labelDistance, float labelOffset);
    public native void copyFrom(toe.CarTouch.ExpensivePipe.ObleTro.ValueEntry copy);


    public float spacing;

    public int maxCount;

    public int colorIndex = 0;

    public boolean filled = false;

    public float barWidth = 0f;

    public boolean dashed;
}
