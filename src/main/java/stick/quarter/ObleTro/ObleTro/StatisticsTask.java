package stick.quarter.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;


/**
 * Runnable holding the tracker it works on; run itself is native.
 */
class StatisticsTask implements Runnable {

	final StatisticsTracker participant;

	static {
		s.O0000oO0(1950, StatisticsTask.class);
		ma.O0000oO0_1950_20(StatisticsTask.class);
	}

	StatisticsTask(StatisticsTracker participant) {
		this.participant = participant;
	}

	@Override
	public native void run();
}
