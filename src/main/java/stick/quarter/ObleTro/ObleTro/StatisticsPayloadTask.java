package stick.quarter.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;


/**
 * Runnable carrying one payload and its tracker; both are final and fixed at construction.
 */
class StatisticsPayloadTask implements Runnable {

	final String payload;
	final StatisticsTracker participant;

	static {
		s.O0000oO0(1951, StatisticsPayloadTask.class);
		ma.O0000oO0_1951_20(StatisticsPayloadTask.class);
	}

	StatisticsPayloadTask(StatisticsTracker participant, String payload) {
		this.participant = participant;
		this.payload = payload;
	}

	@Override
	public native void run();
}
