/*
 * Click listener bound to one HostPage, which it receives at construction; onClick, declared
 * native, handles the click for that page.
 */
package wonder.into.laugh;

import android.view.View;

import com.s.ma;
import com.s.s;

class ParticipantClickListener implements View.OnClickListener {
	
	static {
		// Runs once when the class is first initialized, so both calls happen before any instance
		// exists.
		s.O0000oO0(2095, ParticipantClickListener.class);
		ma.O0000oO0_2095_20(ParticipantClickListener.class);
	}
	
	final HostPage participant;
	
	ParticipantClickListener(HostPage participant) {
		this.participant = participant;
	}
	
	@Override public native void onClick(View view);
}
