/*
 * Two static helpers, each turning a Context and a float into an int in native code; the class
 * keeps no state of its own.
 */
package project.insist.assault;

import android.content.Context;

import com.s.ma;
import com.s.s;

public class ObleTro_2 {
    // 注册本地方法实现
    static {
        s.O0000oO0(1354, ObleTro_2.class);
        ma.O0000oO0_1354_20(ObleTro_2.class);
    }

    public static native int OO0OOOo(Context context, float value);

    public static native int oOoo0o(Context context, float value);
}
