/*
 * A data callback bound to one SchemePeaceActivity at construction. The native O00oooOo gets the
 * result as a plain Object, with the same shape as the detail callback in this package.
 */
package pack.space.ObleTro.CarTouch;

import com.s.ma;
import com.s.s;

class TokenCallback implements fitness.flower.educational.ObleTro.DataCallback {
    final SchemePeaceActivity activity;

    static {
        // Registers this class's native methods.
        s.O0000oO0(1245, TokenCallback.class);
        ma.O0000oO0_1245_20(TokenCallback.class);
    }

    TokenCallback(SchemePeaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void O00oooOo(Object result);
}
