/*
 * Button-click callback bound to one FrameworkShopActivity through a final reference; the clicked
 * button's identifier goes to its native onBtnClick.
 */
package fitness.flower.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;


class ShopBtnClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    static {
        s.O0000oO0(223, ShopBtnClickListener.class);
        ma.O0000oO0_223_20(ShopBtnClickListener.class);
    }

    ShopBtnClickListener(FrameworkShopActivity rest) {
        this.touchRef = rest;
    }

    final FrameworkShopActivity touchRef;

    @Override
    public native void onBtnClick(int whichButton);
}
