/*
 * Two static native methods that each take a Context, one to mark and one to return a boolean; the
 * class has no fields.
 */
package intellectual.transfer.pm;

import com.s.ma;

import com.s.s;

import android.content.Context;


public class GuideUtils {
    static {
        s.O0000oO0(731, GuideUtils.class);
        ma.O0000oO0_731_20(GuideUtils.class);
    }

    public static native void markGuideShown(Context context);

    public static native boolean isGuideShown(Context context);
}
