/*
 * A plain holder for one price label: its text, its position, size and offset as floats, a double
 * price change and a float range, with a native toString.
 */
package potentially.incorporate.crash.label;

import com.s.ma;

import com.s.s;


public class PriceLabel {

    public String label;
    public float x;
    public float y;
    public float width;
    public float height;
    public float offset;
    public double changePrice;
    public float range;

    static {
        // Registers this class with the native loader.
        s.O0000oO0(1282, PriceLabel.class);
        ma.O0000oO0_1282_20(PriceLabel.class);
    }

    @Override
    public native String toString();
}
