/*
 * Click listener bound to one WarningListPage, which it receives at construction.
 */
package wonder.into.meet;

import android.view.View;

import com.s.ma;
import com.s.s;

class ButtonClickListener implements View.OnClickListener {
	
	static {
		s.O0000oO0(2126, ButtonClickListener.class);
		ma.O0000oO0_2126_20(ButtonClickListener.class);
	}
	
	final WarningListPage participant;
	
	ButtonClickListener(WarningListPage participant) {
		this.participant = participant;
	}
	
	/**
	 * Gets the view that was clicked; the page it acts on is the participant field.
	 */
	@Override public native void onClick(View view);
}
