/*
 * An immutable pair of floats, scaleX and scaleY, returned by several ChartUtils helpers. Its
 * equality, hashing and text form are native, so using it as a map key depends on those two
 * methods agreeing.
 */
package stake.owe.YouPowder;

import com.s.ma;

import com.s.s;


public final class ScalePair {

    public final float scaleX;
    public final float scaleY;

    static {
        s.O0000oO0(1937, ScalePair.class);
        ma.O0000oO0_1937_40(ScalePair.class);
    }

    public ScalePair(float x, float y) {
        this.scaleX = x;
        this.scaleY = y;
    }

    @Override
    public native String toString();

    @Override
    public native int hashCode();

    @Override
    public native boolean equals(Object obj);

}
