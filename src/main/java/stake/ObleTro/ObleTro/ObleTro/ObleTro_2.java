/*
 * Abstract generic base for data sets of entries of type T. It extends a list-backed parent and
 * implements an interface bound to the same T. It adds only a bar color, a native setter and a
 * native override of ho.
 */
package stake.ObleTro.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import android.graphics.Color;


import java.util.List;

public abstract class ObleTro_2<T extends toe.CarTouch.ExpensivePipe.WoundMale.ObleTro_2>
        extends partner.ObleTro.ObleTro.CarTouch.ObleTro_2<T>
        implements toe.significance.forward.WoundMale.ObleTro_2<T> {
    static {
        s.O0000oO0(1926, ObleTro_2.class);
        ma.O0000oO0_1926_30(ObleTro_2.class);
    }
    /**
     * the color for drawing the bars
     */
    public int barColor = Color.rgb(255,187,115);

    /**
     * Passes the values and label straight to the parent. barColor still gets rgb(255,187,115),
     * because field initializers run right after super returns.
     */
    public ObleTro_2(List<T> yVals, String label) {
        super(yVals, label);
    }

    public native void oOo0O0oO(int barColor);

    @Override
    public native int ho();
}
