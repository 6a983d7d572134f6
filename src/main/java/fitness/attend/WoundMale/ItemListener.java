package fitness.attend.WoundMale;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import gay.penalty.YouPowder.StatisticsParticipant.PushSettingDialog;

/**
 * Dialog result listener bound to the activity rather than to a single row.
 */
class ItemListener implements PushSettingDialog.OnResultListener {
	final ParticipantActivity owner;

	// Hooks this class up to its native method implementations.
	static {
		NativeLoader.O0000oO0(91, ItemListener.class);
		NativeClassHooks.O0000oO0_91_20(ItemListener.class);
	}

	/**
	 * Keeps the activity so the native result handler can reach its state.
	 */
	ItemListener(ParticipantActivity participant_) {
		owner = participant_;
	}

	@Override
	public native void onResult(PushSettingDialog.NotificationItem item);
}
