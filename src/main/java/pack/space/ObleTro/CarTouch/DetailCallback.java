/*
 * A data callback bound to one SchemePeaceActivity at construction. The native O00oooOo receives
 * the result object as a plain Object, so any type check happens inside it.
 */
package pack.space.ObleTro.CarTouch;

import com.s.ma;
import com.s.s;

class DetailCallback implements fitness.flower.educational.ObleTro.DataCallback {
    final SchemePeaceActivity activity;

    static {
        // Registers this class's native methods.
        s.O0000oO0(1244, DetailCallback.class);
        ma.O0000oO0_1244_20(DetailCallback.class);
    }

    DetailCallback(SchemePeaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void O00oooOo(Object result);
}
