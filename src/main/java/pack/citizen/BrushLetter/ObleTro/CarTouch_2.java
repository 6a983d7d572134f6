/*
 * Listener for refresh and load-more on the GodPost list. It keeps the fragment it was built with,
 * and both callbacks are native.
 */
package pack.citizen.BrushLetter.ObleTro;

import com.s.ma;

import com.s.s;

import stick.quarter.cause.then.GodPost;

class CarTouch_2 implements GodPost.CarTouch_2 {
    final ObleTro_2 listFragment;
    static {
        s.O0000oO0(1110, CarTouch_2.class);
        ma.O0000oO0_1110_30(CarTouch_2.class);
    }
    CarTouch_2(ObleTro_2 fragment) {
        this.listFragment = fragment;
    }

    @Override
    public native void onRefresh();

    @Override
    public native void onLoadMore();
}
