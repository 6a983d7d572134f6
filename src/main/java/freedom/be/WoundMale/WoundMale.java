package freedom.be.WoundMale;

import com.s.ma;

import com.s.s;


import io.reactivex.functions.Consumer;

/**
 * RxJava Consumer bound to a StatisticsParticipant_2 screen. accept takes the untyped Object a
 * stream emits, and o000oOO0 offers the same kind of callback typed as an Integer.
 */
class WoundMale implements Consumer {
    final StatisticsParticipant_2 participant;

    WoundMale(StatisticsParticipant_2 participant) {
        this.participant = participant;
    }

    @Override
    public native void accept(Object value) throws Exception;

    public native void o000oOO0(Integer value) throws Exception;

    static {
        s.O0000oO0(317, WoundMale.class);
        ma.O0000oO0_317_30(WoundMale.class);
    }
}
