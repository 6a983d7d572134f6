/*
 * Result listener for a PushSettingDialog tied to one toggle. It captures a CheckListener, the
 * CompoundButton involved and a checked state, and passes the chosen NotificationItem to native
 * onResult.
 */
package fitness.attend.WoundMale;

import com.s.ma;

import com.s.s;

import android.widget.CompoundButton;


import gay.penalty.YouPowder.StatisticsParticipant.PushSettingDialog;

class CheckBinder
		implements PushSettingDialog.OnResultListener {
	final CheckListener powder;
	final CompoundButton button;
	/**
	 * Fixed at construction, so it keeps the value passed in then, not any later state of the
	 * button.
	 */
	final boolean checked;

	// Hooks this class up to its native method implementations.
	static {
		s.O0000oO0(92, CheckBinder.class);
		ma.O0000oO0_92_20(CheckBinder.class);
	}

	CheckBinder(CheckListener powder, CompoundButton button, boolean checked) {
		this.powder = powder;
		this.button = button;
		this.checked = checked;
	}

	@Override
	public native void onResult(PushSettingDialog.NotificationItem notificationItem);
}
