package fitness.flower.CarTouch.CarTouch;

import com.s.NativeClassHooks;
import com.s.NativeRegistrar;

/**
 * Receives show results by id; failure also passes a message.
 */
class ShopShowCallback implements mail.union.ObleTro.WoundMale.ShowCallback {
    static {
        NativeRegistrar.O0000oO0(226, ShopShowCallback.class);
        NativeClassHooks.O0000oO0_226_30(ShopShowCallback.class);
    }

    ShopShowCallback(FrameworkShopActivity rest) {
        this.touchRef = rest;
    }

    final FrameworkShopActivity touchRef;

    @Override
    public native void successShow(int id);

    @Override
    public native void failShow(int id, String msg);
}
