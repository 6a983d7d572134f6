/*
 * Runnable whose native run acts for the list-page ObleTro_2 in this package. The page is kept as
 * a final owner, so work run later still reaches it.
 */
package romantic.talent.episode.ObleTro;

import com.s.ma;

import com.s.s;


class CarTouch_2 implements Runnable {

    final ObleTro_2 owner;

    // Registers this class with the native layer
    static {
        s.O0000oO0(1866, CarTouch_2.class);
        ma.O0000oO0_1866_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 owner) {
        this.owner = owner;
    }

    @Override
    public native void run();

}
