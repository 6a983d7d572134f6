/*
 * Static helpers shared by renderers and views. The Java part caches the display's DisplayMetrics
 * and pixel size in public static fields and converts dp to pixels from them; every other helper
 * is native. The metric fields start null or zero, so init must run before Oo0O0OO or any other
 * reader of metrics. The fields are static, so one init serves every caller in the process, and a
 * later init with another context overwrites what earlier callers saw.
 */
package stake.owe.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;


import java.util.List;

import stake.owe.YouPowder.ScalePair;

public abstract class ChartUtils {

    /**
     * This is null, not an empty array, so a caller that reads its length or iterates it throws
     * NullPointerException.
     */
    public static final int[] NO_COLORS = null;

    public static DisplayMetrics metrics;

    public static int displayWidth;

    public static int displayHeight;

    public static Rect clipBounds;

    public static Paint.FontMetrics fontMetrics;

    static {
        s.O0000oO0(1931, ChartUtils.class);
        ma.O0000oO0_1931_240(ChartUtils.class);
    }

    public native static ScalePair OO0OOOo(float angle,
            float height, float refY);

    /**
     * Takes the display's metrics and size from the context, for the conversions below; without a
     * context (AmountAdapter calls it before its first holder sets mContext) the system's.
     */
    public static void init(Context context) {
        metrics = context != null ? context.getResources().getDisplayMetrics()
                : android.content.res.Resources.getSystem().getDisplayMetrics();
        // Width and height are copied as raw pixels at the moment of the call and change only when
        // init runs again, so after a rotation they keep the old orientation until then.
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
    }

    public native static void O00oOo(View view);

    public native static int hI();

    public native static int hJ();

    public native static int hK();

    /**
     * Multiplies by the density factor with no rounding; for example, 9 dp at density 2.75 gives
     * 24.75 px. Throws NullPointerException if init has not yet set metrics.
     */
    public static float Oo0O0OO(float dp) {
        return dp * metrics.density;
    }

    public native static int o0o00000(float value);

    public native static float o0OOo0Oo(double value);

    public native static double o00O000o(double value);

    public native static int oo0Oo0o(Paint p, String mText);

    public native static int oooOOooO(Paint p, String mText);

    public native static ScalePair OO0OOOo(Paint p, String gt);

    public native static float OOOooo0(Paint p);

    public native static void o000oOO0(Canvas c, String text, float x,
            float y, Paint paint, PointF anchor, float angleDegrees);

    public native static void o000oOO0(MotionEvent event, VelocityTracker tracker);

    public native static float oOoo0o(Paint p);

    public native static ScalePair oooOOooO(float angle,
            float height, float refY);

    public native static int[] Oo000o0(List<Integer> integers);

    public native static String[] OOo000(List<String> strings);

    public native static float oO0OOo00(float val);

    public native static bury.bright.indian.SelectionInfo o000oOO0(List<bury.bright.indian.SelectionInfo> selections,
            float value, partner.medium.CarTouch.ObleTro.AxisSpec.AxisSide side);

    public native static float oo0Oo0o(List<bury.bright.indian.SelectionInfo> selections, float value,
            partner.medium.CarTouch.ObleTro.AxisSpec.AxisSide side);

    public native static boolean oo0Oo0o(curious.ObleTro.YouPowder.LabelFormatter data);
}
