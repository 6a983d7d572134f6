/*
 * Serializable point of a time-price series with a time value, an average price and a current
 * price as public fields. Its text form comes from a native toString.
 */
package toe.significance.grandfather.myself;

import com.s.ma;
import com.s.s;


import java.io.Serializable;

public class TimePricePoint implements Serializable {

    static {
        s.O0000oO0(1996, TimePricePoint.class);
        ma.O0000oO0_1996_20(TimePricePoint.class);
    }

    /**
     * 时间
     */
    public long mTime;

    /**
     * 均价
     */
    public float mAvgPrice;

    /**
     * 现价
     */
    public float mPrice;

    @Override
    public native String toString();
}
