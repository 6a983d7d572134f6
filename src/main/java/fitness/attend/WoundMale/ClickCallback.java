package fitness.attend.WoundMale;

import code.fortune.StatisticsParticipant.StatisticsParticipant.BtnClickListener;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Forwards button clicks, by code, to native handling tied to the owning activity.
 */
class ClickCallback implements BtnClickListener {
    final ParticipantActivity owner;

    // Hooks this class up to its native method implementations.
    static {
        NativeLoader.O0000oO0(90, ClickCallback.class);
        NativeClassHooks.O0000oO0_90_20(ClickCallback.class);
    }

    ClickCallback(ParticipantActivity participant_) {
        owner = participant_;
    }

    @Override
    public native void onBtnClick(int code);
}
