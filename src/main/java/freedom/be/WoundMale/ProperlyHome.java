/*
 * A second implementation of the ObleTro_3 interface for a StatisticsParticipant_2 screen, with
 * the same five native callbacks as ExpensivePipe. It is a separate class, so the screen can
 * register two distinct handler sets.
 */
package freedom.be.WoundMale;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

class ProperlyHome implements moral.participant.StatisticsParticipant.CarTouch.StatisticsParticipant_2.ObleTro_3 {
    final StatisticsParticipant_2 participant;

    ProperlyHome(StatisticsParticipant_2 participant) {
        this.participant = participant;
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
    public native void oo0OOo0o(String message);

    static {
        s.O0000oO0(320, ProperlyHome.class);
        ma.O0000oO0_320_60(ProperlyHome.class);
    }
}
