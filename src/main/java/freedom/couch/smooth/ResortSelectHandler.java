/*
 * Listener a DateSelector can give to a ResortPicker; it receives the picked value through OO0OOOo
 * and keeps the selector that built it.
 */
package freedom.couch.smooth;

import com.s.ma;
import com.s.s;


class ResortSelectHandler implements rifle.useful.adapt.CarTouch.ResortPicker.OnResortPickListener {
    final DateSelector owner;

    // binds this class's native method implementations
    static {
        s.O0000oO0(329, ResortSelectHandler.class);
        ma.O0000oO0_329_20(ResortSelectHandler.class);
    }

    ResortSelectHandler(final DateSelector couch) {
        owner = couch;
    }

    /**
     * The picked value has the same type that SelectionListener.oooOOooO receives and OoOoo0o
     * returns.
     */
    @Override
    public native void OO0OOOo(freedom.somewhere.resort.ObleTro_2
                                       daySelected);
}
