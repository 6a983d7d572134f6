/*
 * Button-click callback for AssistAdmissionActivity with the same interface as ButtonCallback,
 * kept as a separate handler for another set of buttons.
 */
package wonder.into.laugh.activity;

import com.s.ma;
import com.s.s;

import code.fortune.ObleTro.ObleTro.OnBtnClickListener;

class PopupCallback implements OnBtnClickListener {
	
	static {
		s.O0000oO0(2115, PopupCallback.class);
		ma.O0000oO0_2115_20(PopupCallback.class);
	}
	
	final AssistAdmissionActivity participant;
	
	PopupCallback(AssistAdmissionActivity participant) {
		this.participant = participant;
	}
	
	/**
	 * index is the position of the button that was pressed.
	 */
	@Override public native void onBtnClick(int index);
}
