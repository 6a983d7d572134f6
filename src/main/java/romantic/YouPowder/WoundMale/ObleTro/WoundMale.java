/*
 * Implements the occupy.given callback interface, whose click gets an index plus a DataItemDetail,
 * and runs it natively with the owning ObleTro_2 within reach.
 */
package romantic.YouPowder.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

class WoundMale implements occupy.given.ObleTro.ObleTro.ObleTro_2 {
    final ObleTro_2 owner;

    @Override
    public native void onClick(int i, DataItemDetail dataItemDetail);

    WoundMale(ObleTro_2 participant) {
        this.owner = participant;
    }

    // binds the native implementations of this class
    static {
        s.O0000oO0(1905, WoundMale.class);
        ma.O0000oO0_1905_20(WoundMale.class);
    }
}
