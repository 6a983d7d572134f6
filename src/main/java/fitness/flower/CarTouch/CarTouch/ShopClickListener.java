/*
 * View click listener bound to one FrameworkShopActivity through a final reference, with the click
 * itself handled in native onClick.
 */
package fitness.flower.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import android.view.View;


class ShopClickListener implements View.OnClickListener {
    static {
        s.O0000oO0(225, ShopClickListener.class);
        ma.O0000oO0_225_20(ShopClickListener.class);
    }

    ShopClickListener(FrameworkShopActivity rest) {
        this.touchRef = rest;
    }

    final FrameworkShopActivity touchRef;

    @Override
    public native void onClick(View view);
}
