/*
 * Holds a mutable pair of doubles, valueX and valueY, set by the constructor and readable or
 * writable directly; its text form comes from a native method.
 */
package stake.owe.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;


public class ValuePair {

    public double valueX;
    public double valueY;

    static {
        s.O0000oO0(1936, ValuePair.class);
        ma.O0000oO0_1936_20(ValuePair.class);
    }

    public ValuePair(double x, double y) {
        valueX = x;
        valueY = y;
    }

    @Override
    public native String toString();
}
