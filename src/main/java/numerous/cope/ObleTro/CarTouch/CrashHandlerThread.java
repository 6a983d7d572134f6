/*
 * A Thread subclass whose constructor binds it to one CrashHandler in participant; the work in run
 * happens only once start() is called.
 */
package numerous.cope.ObleTro.CarTouch;

import com.s.ma;

import com.s.s;


class CrashHandlerThread extends Thread {
    CrashHandlerThread(CrashHandler participant) {
        super();
        this.participant = participant;
    }

    final CrashHandler participant;

    static {
        s.O0000oO0(1049, CrashHandlerThread.class);
        ma.O0000oO0_1049_20(CrashHandlerThread.class);
    }

    @Override
    public native void run();
}
