/*
 * Button-click callback for AssistAdmissionActivity that receives the index of the pressed button.
 * ResultConsumer and RetryTask each hold a ButtonCallback, so the activity is reachable from them
 * through this participant field.
 */
package wonder.into.laugh.activity;

import com.s.ma;
import com.s.s;

import code.fortune.ObleTro.ObleTro.OnBtnClickListener;

class ButtonCallback implements OnBtnClickListener {
	
	static {
		s.O0000oO0(2120, ButtonCallback.class);
		ma.O0000oO0_2120_20(ButtonCallback.class);
	}
	
	final AssistAdmissionActivity participant;
	
	ButtonCallback(AssistAdmissionActivity participant) {
		this.participant = participant;
	}
	
	/**
	 * index is the position of the button that was pressed.
	 */
	@Override public native void onBtnClick(int index);
}
