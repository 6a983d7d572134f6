/*
 * An uncaught-exception handler that keeps the handler installed before it in defaultHandler.
 * Static fields hold a tag, an enabled flag and a directory path shared by every instance.
 * uncaughtException and both o000oOO0 overloads take the thread and throwable, one overload also
 * taking crash text.
 */
package numerous.cope.ObleTro.CarTouch;

import com.s.ma;

import com.s.s;


import java.text.SimpleDateFormat;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public static String userTag;
    public static native void OO000O0(String tag);

    public static boolean enabled;
    public static String crashDir;
    public SimpleDateFormat dateFormat;

    static {
        s.O0000oO0(1050, CrashHandler.class);
        ma.O0000oO0_1050_70(CrashHandler.class);
    }

    public native void init();

    @Override
    public native void uncaughtException(Thread t, Throwable e);

    public native void o000oOO0(Thread t, Throwable e);

    public native void o000oOO0(Thread t, Throwable e, String crashInfo);

    private native void oo0000(String time, String content);
}
