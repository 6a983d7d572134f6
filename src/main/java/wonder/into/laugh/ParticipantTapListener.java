/*
 * Click listener with the same shape as ParticipantClickListener, bound to one HostPage and
 * handling the click in its native onClick.
 */
package wonder.into.laugh;

import android.view.View;

import com.s.ma;
import com.s.s;

class ParticipantTapListener implements View.OnClickListener {
	
	static {
		// Runs once at class initialization, before the constructor or onClick can run.
		s.O0000oO0(2096, ParticipantTapListener.class);
		ma.O0000oO0_2096_20(ParticipantTapListener.class);
	}
	
	final HostPage participant;
	
	ParticipantTapListener(HostPage participant) {
		this.participant = participant;
	}
	
	@Override public native void onClick(View view);
}
