/*
 * RxJava Consumer of Bundle values bound to one AssistAdmissionActivity. Any Exception thrown by
 * accept goes to the subscription that uses this consumer.
 */
package wonder.into.laugh.activity;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class EventConsumer implements Consumer<Bundle> {
	
	static {
		s.O0000oO0(2117, EventConsumer.class);
		ma.O0000oO0_2117_30(EventConsumer.class);
	}
	
	final AssistAdmissionActivity participant;
	
	EventConsumer(AssistAdmissionActivity participant) {
		this.participant = participant;
	}
	
	/**
	 * Declared to throw Exception, as Consumer allows.
	 */
	@Override public native void accept(Bundle result) throws Exception;
}
