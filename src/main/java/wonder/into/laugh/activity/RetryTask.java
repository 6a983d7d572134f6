/*
 * TimerTask tied to a ButtonCallback and the activity behind that callback.
 */
package wonder.into.laugh.activity;

import com.s.ma;
import com.s.s;

import java.util.TimerTask;

class RetryTask extends TimerTask {
	
	static {
		s.O0000oO0(2118, RetryTask.class);
		ma.O0000oO0_2118_20(RetryTask.class);
	}
	
	final ButtonCallback callback;
	
	RetryTask(ButtonCallback callback) {
		this.callback = callback;
	}
	
	/**
	 * When scheduled on a java.util.Timer, this runs on the timer's own thread, not the UI thread.
	 */
	@Override public native void run();
}
