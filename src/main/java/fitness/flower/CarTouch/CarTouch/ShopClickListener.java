package fitness.flower.CarTouch.CarTouch;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistrar;

/**
 * View click handler that routes clicks to one shop activity.
 */
class ShopClickListener implements View.OnClickListener {
    static {
        NativeRegistrar.O0000oO0(225, ShopClickListener.class);
        NativeClassHooks.O0000oO0_225_20(ShopClickListener.class);
    }

    ShopClickListener(FrameworkShopActivity rest) {
        this.touchRef = rest;
    }

    final FrameworkShopActivity touchRef;

    @Override
    public native void onClick(View view);
}
