/*
 * An abstract base whose subclasses supply onStart. Timing state lives in public fields and every
 * other method is native; the final natives cannot be overridden by subclasses.
 */
package mail.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;

public abstract class ObleTro_2 {

    /**
     * Volatile makes a write from one thread visible to reads on other threads. state, status,
     * startTime and endTime start at -1, and the durations start at 0.
     */
    public volatile int state = -1;

    public volatile int status = -1;

    public long startTime = -1L;

    public long endTime = -1L;

    public long elapsedTime = 0L;

    public long totalTime = 0L;

    public long pausedTime = 0L;

    public long lastTick = 0L;

    static {
        s.O0000oO0(811, ObleTro_2.class);
        ma.O0000oO0_811_90(ObleTro_2.class);
    }

    public native void o000oOO0(int newState, long startTime, long elapsed);

    public native void oo0OOo0o(String label);

    public native void O00O0o00();

    public final native void O00oooOo(long currentTime);

    public final native void o0OOo0Oo(long time);

    public final native void OoOO0O0();

    public abstract void onStart();

    public final native void oO0o0ooo();
}
