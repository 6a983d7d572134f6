/*
 * RxJava Consumer of Bundle results that holds a ButtonCallback rather than the activity. In the
 * shown fields, its route to the activity is callback.participant.
 */
package wonder.into.laugh.activity;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class ResultConsumer implements Consumer<Bundle> {
	
	static {
		s.O0000oO0(2119, ResultConsumer.class);
		ma.O0000oO0_2119_30(ResultConsumer.class);
	}
	
	final ButtonCallback callback;
	
	ResultConsumer(ButtonCallback callback) {
		this.callback = callback;
	}
	
	/**
	 * May throw; the subscription that uses this consumer decides how the error is handled.
	 */
	@Override public native void accept(Bundle result) throws Exception;
}
