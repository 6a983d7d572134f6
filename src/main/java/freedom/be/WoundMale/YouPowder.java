package freedom.be.WoundMale;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

import io.reactivex.functions.Consumer;

/**
 * RxJava Consumer bound to a StatisticsParticipant_2 screen. accept takes the raw emitted Object,
 * and o000oOO0 is the matching callback typed as a DataItemDetail. Both declare Exception, as the
 * Consumer contract allows.
 */
class YouPowder implements Consumer {
    final StatisticsParticipant_2 participant;

    YouPowder(StatisticsParticipant_2 participant) {
        this.participant = participant;
    }

    @Override
    public native void accept(Object value) throws Exception;

    public native void o000oOO0(DataItemDetail data) throws Exception;

    static {
        s.O0000oO0(318, YouPowder.class);
        ma.O0000oO0_318_30(YouPowder.class);
    }
}
