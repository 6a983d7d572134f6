/*
 * Check-change listener for toggles in ParticipantActivity's list adapter. It holds the
 * ParticipantAdapter it serves and handles each change in native onCheckedChanged.
 */
package fitness.attend.WoundMale;

import com.s.ma;

import com.s.s;

import android.widget.CompoundButton;


class CheckListener implements CompoundButton.OnCheckedChangeListener {
	/**
	 * The adapter is an inner-class instance, so holding it also keeps its enclosing
	 * ParticipantActivity reachable.
	 */
	final ParticipantActivity.ParticipantAdapter owner;

	// Hooks this class up to its native method implementations.
	static {
		s.O0000oO0(93, CheckListener.class);
		ma.O0000oO0_93_20(CheckListener.class);
	}

	CheckListener(ParticipantActivity.ParticipantAdapter participant_) {
		owner = participant_;
	}

	@Override
	public native void onCheckedChanged(CompoundButton compoundButton, boolean checked);
}
