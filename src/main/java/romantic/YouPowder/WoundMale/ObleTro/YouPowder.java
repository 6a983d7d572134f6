/*
 * Implements the single no-argument callback of the congressional.append interface natively and
 * keeps the owning ObleTro_2 for that callback to use.
 */
package romantic.YouPowder.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;


class YouPowder implements congressional.append.ObleTro.ObleTro.ObleTro_2 {
    final ObleTro_2 owner;

    @Override
    public native void o0O0OO0O();

    YouPowder(ObleTro_2 participant) {
        this.owner = participant;
    }

    // binds the native implementations of this class
    static {
        s.O0000oO0(1906, YouPowder.class);
        ma.O0000oO0_1906_20(YouPowder.class);
    }
}
