/*
 * Abstract RelativeLayout for a chart marker. The constructor hands the layout resource id to the
 * native O0oOOOo as soon as the base view exists. Subclasses supply two float-to-int mappings and
 * bindItem, while o000oOO0 takes a canvas and x, y coordinates.
 */
package pack.simple.actor.six;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

import bury.ObleTro.CarTouch_2;


public abstract class ChartMarkerLayout extends RelativeLayout {

    public ChartMarkerLayout(final Context context, final int layoutResource) {
        super(context);
        // Runs inside this constructor, before any subclass field initializer or constructor body
        // has executed.
        this.O0oOOOo(layoutResource);
    }

    /**
     * Both mappings take a float and return an int.
     */
    public abstract int indexForValue(final float p0);

    public abstract int valueForIndex(final float p0);

    public abstract void bindItem(final toe.CarTouch.ExpensivePipe.WoundMale.ObleTro_2 p0, final CarTouch_2 p1);

    private native void O0oOOOo(final int p0);

    public native void o000oOO0(final Canvas canvas, final float x, final float y);

    static {
        s.O0000oO0(1222, ChartMarkerLayout.class);
        ma.O0000oO0_1222_60(ChartMarkerLayout.class);
    }
}
