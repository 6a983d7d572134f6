/*
 * Chart-specific subclass of a generic base, bound to the chart type that its single constructor
 * takes and passes up. All of its lookups are native. Overloads named o000oOO0 tell apart an x
 * value, a pixel point, an index triple, an entry array with a value, and a data set.
 */
package stake.ObleTro.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import bury.ObleTro.CarTouch_2;


public class ObleTro_2 extends bury.ObleTro.ObleTro.ObleTro.ObleTro_2<toe.CarTouch.YouPowder.ObleTro.ObleTro_2> {
    static {
        s.O0000oO0(1927, ObleTro_2.class);
        ma.O0000oO0_1927_80(ObleTro_2.class);
    }
    public ObleTro_2(toe.CarTouch.YouPowder.ObleTro.ObleTro_2 chart) { super(chart); }

    /**
     * These overloads differ only in parameter types: a float x gives an int, a pixel pair gives a
     * CarTouch_2, and an index, data-set index and stack give a highlight-type object.
     */
    @Override
    public native int o000oOO0(float xValue);

    @Override
    public native CarTouch_2 o000oOO0(float xPx, float yPx);

    @Override
    public native bury.bright.indian.ObleTro_2 o000oOO0(int index, float dataSetIndex, int stackIndex);

    public native int o000oOO0(partner.WoundMale.WoundMale.ObleTro_2[] entries, float val);

    public native float Oo000o0(float yValue);


    public native partner.WoundMale.WoundMale.ObleTro_2[] o000oOO0(pack.simple.ExpensivePipe.ObleTro.CarTouch_2 dataSet);

    /**
     * The stack is an int, while direction is a double, unlike the float and int inputs of the
     * other lookups.
     */
    public native CarTouch_2 o000oOO0(bury.bright.indian.ObleTro_2 high,
                                             toe.CarTouch.ExpensivePipe.ObleTro.ObleTro_2 dataSet,
                                             int stack, double direction);
}
