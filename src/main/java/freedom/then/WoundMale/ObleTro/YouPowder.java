/*
 * Implements the ObleTro_3 callback interface nested in StatisticsParticipant_2 for the ObleTro_2
 * activity. Its five native methods cover two parameterless events, two taking a DataItemDetail
 * and one taking a String. Each of them can reach the activity through owner.
 */
package freedom.then.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

class YouPowder implements moral.participant.StatisticsParticipant.CarTouch.StatisticsParticipant_2.ObleTro_3 {
    final ObleTro_2 owner;

    // binds this class's native methods
    static {
        s.O0000oO0(426, YouPowder.class);
        ma.O0000oO0_426_60(YouPowder.class);
    }

    YouPowder(ObleTro_2 owner) {
        this.owner = owner;
    }

    @Override
    public native void o00o000o();

    @Override
    public native void o00oOoo(DataItemDetail item);

    @Override
    public native void oO00o0oo(DataItemDetail item);

    @Override
    public native void oOOO0oOO();


    @Override
    public native void oo0OOo0o(String e);


}
