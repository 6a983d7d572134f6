/*
 * RxJava Consumer of Bundle values with the same shape as EventConsumer but a separate class. Each
 * subscription can therefore get its own handler while sharing the same activity reference.
 */
package wonder.into.laugh.activity;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class ParticipantConsumer implements Consumer<Bundle> {
	
	static {
		s.O0000oO0(2116, ParticipantConsumer.class);
		ma.O0000oO0_2116_30(ParticipantConsumer.class);
	}
	
	/**
	 * The activity whose state accept works with; it is set once and never reassigned.
	 */
	final AssistAdmissionActivity participant;
	
	ParticipantConsumer(AssistAdmissionActivity participant) {
		this.participant = participant;
	}
	
	@Override public native void accept(Bundle result) throws Exception;
}
