package fitness.attend.CarTouch.StatisticsParticipant;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import mail.union.StatisticsParticipant.WoundMale.ShowCallback;

/**
 * Callback from a show request, held by a fragment; both results are handled in native code
 * through the owner reference.
 */
class ParticipantCallback implements ShowCallback {
    final ParticipantFragment owner;

    // Hooks this class up to its native method implementations.
    static {
        // The class must be registered before any native method below is called, so this runs when
        // the class is first loaded.
        NativeLoader.O0000oO0(87, ParticipantCallback.class);
        NativeClassHooks.O0000oO0_87_30(ParticipantCallback.class);
    }

    ParticipantCallback(ParticipantFragment participant_) {
        owner = participant_;
    }

    @Override
    public native void successShow(int position);

    @Override
    public native void failShow(int position, String reason);
}
