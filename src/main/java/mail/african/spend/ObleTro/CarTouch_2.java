/*
 * Runnable bound to one ObleTro_2 fragment, with a native run body executed on whatever thread it
 * is posted to.
 */
package mail.african.spend.ObleTro;

import com.s.ma;

import com.s.s;


class CarTouch_2 implements Runnable {
    final ObleTro_2 participant;

    static {
        s.O0000oO0(790, CarTouch_2.class);

        ma.O0000oO0_790_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 obleTro_2) {
        this.participant = obleTro_2;
    }

    @Override // java.lang.Runnable
    public native void run();
}
