/*
 * Implements the five-method ObleTro_3 callback interface for one StatisticsParticipant_2 screen.
 * Two callbacks receive a DataItemDetail, one receives a String message, and two take no
 * arguments. All five have native bodies, and they reach the screen only through participant.
 */
package freedom.be.WoundMale;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

class ExpensivePipe implements moral.participant.StatisticsParticipant.CarTouch.StatisticsParticipant_2.ObleTro_3 {
    final StatisticsParticipant_2 participant;

    ExpensivePipe(StatisticsParticipant_2 participant) {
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
        s.O0000oO0(319, ExpensivePipe.class);
        ma.O0000oO0_319_60(ExpensivePipe.class);
    }
}
