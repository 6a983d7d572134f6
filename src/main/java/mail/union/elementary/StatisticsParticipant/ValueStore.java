package mail.union.elementary.StatisticsParticipant;

import com.s.ma;
import com.s.s;

/**
 * Static-only holder of string values; all reads and writes go through native methods, and TAG and
 * key are shared across the process.
 */
public class ValueStore {
    public static String TAG;
    public static String key;

    static {
        s.O0000oO0(840, ValueStore.class);
        ma.O0000oO0_840_70(ValueStore.class);
    }

    private static native boolean O00OOo0(String p0);

    public static native String OOO0(String p0);

    public static native String Oo0OoOo(String p0);

    public static native String Oooo0o(String p0);

    private static native boolean o00oOooO(String p0);

    public static native void oooOo0O(String p0, String p1);

    private static native String oooo000O(String p0);
}
