/*
 * Result listener for the PushSettingDialog at activity level. It keeps its ParticipantActivity
 * and hands each chosen NotificationItem to native onResult, so the activity stays reachable while
 * the dialog holds this listener.
 */
package fitness.attend.WoundMale;

import com.s.ma;

import com.s.s;


import gay.penalty.YouPowder.StatisticsParticipant.PushSettingDialog;

class ItemListener implements PushSettingDialog.OnResultListener {
	final ParticipantActivity owner;

	// Hooks this class up to its native method implementations.
	static {
		s.O0000oO0(91, ItemListener.class);
		ma.O0000oO0_91_20(ItemListener.class);
	}

	ItemListener(ParticipantActivity participant_) {
		owner = participant_;
	}

	@Override
	public native void onResult(PushSettingDialog.NotificationItem item);
}
