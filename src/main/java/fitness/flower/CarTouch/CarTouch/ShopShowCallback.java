/*
 * Show-result callback holding a FrameworkShopActivity; its native handlers get an id when showing
 * succeeds, or the id and a message when it fails.
 */
package fitness.flower.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;


class ShopShowCallback implements mail.union.StatisticsParticipant.WoundMale.ShowResultListener {
    static {
        s.O0000oO0(226, ShopShowCallback.class);
        ma.O0000oO0_226_30(ShopShowCallback.class);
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
