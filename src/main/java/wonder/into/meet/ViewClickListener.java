/*
 * Click listener bound to one WarningListPage, which it receives at construction.
 */
package wonder.into.meet;

import android.view.View;

import com.s.ma;
import com.s.s;

class ViewClickListener implements View.OnClickListener {
	
	static {
		s.O0000oO0(2123, ViewClickListener.class);
		ma.O0000oO0_2123_20(ViewClickListener.class);
	}
	
	final WarningListPage participant;
	
	ViewClickListener(WarningListPage participant) {
		this.participant = participant;
	}
	
	@Override public native void onClick(View view);
}
