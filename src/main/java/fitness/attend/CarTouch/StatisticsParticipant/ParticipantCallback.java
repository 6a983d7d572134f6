/*
 * Receives show-result callbacks for a ParticipantFragment. It keeps the fragment it was built
 * with and passes each successShow position, or each failShow position and reason, to native code.
 */
package fitness.attend.CarTouch.StatisticsParticipant;

import com.s.ma;

import com.s.s;


import mail.union.StatisticsParticipant.WoundMale.ShowResultListener;

class ParticipantCallback implements ShowResultListener {
    /**
     * This is set once in the constructor and never reassigned, so every callback from this
     * instance refers to the same fragment.
     */
    final ParticipantFragment owner;

    // Hooks this class up to its native method implementations.
    static {
        s.O0000oO0(87, ParticipantCallback.class);
        ma.O0000oO0_87_30(ParticipantCallback.class);
    }

    ParticipantCallback(ParticipantFragment participant_) {
        owner = participant_;
    }

    @Override
    public native void successShow(int position);

    @Override
    public native void failShow(int position, String reason);
}
