package fitness.attend.WoundMale;

import android.widget.CompoundButton;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Switch listener for list rows; native handling reaches the adapter through the owner reference.
 */
class CheckListener implements CompoundButton.OnCheckedChangeListener {
	final ParticipantActivity.ParticipantAdapter owner;

	// Hooks this class up to its native method implementations.
	static {
		NativeLoader.O0000oO0(93, CheckListener.class);
		NativeClassHooks.O0000oO0_93_20(CheckListener.class);
	}

	/**
	 * Keeps the adapter so the native handler can reach its presenter.
	 */
	CheckListener(ParticipantActivity.ParticipantAdapter participant_) {
		owner = participant_;
	}

	@Override
	public native void onCheckedChanged(CompoundButton compoundButton, boolean checked);
}
