package toe.significance.grandfather.myself;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so adding or changing fields breaks reading previously
 * serialized points.
 */
public class TimePricePoint implements Serializable {

    static {
        NativeLoader.registerNatives(1996, TimePricePoint.class);
        NativeClassHooks.initClass1996_20(TimePricePoint.class);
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
