/*
 * Bundles styling and range settings as public ints: colors, text size, widths, marker size, step
 * count, four paddings, and min and max values. An enabled flag goes with them. A static instance
 * field and the static native gZ both deal in this type. Three native methods take an Activity,
 * and one of them also takes a boolean.
 */
package stake.hi.ObleTro;

import com.s.ma;

import com.s.s;

import android.app.Activity;


public class CarTouch_2 {
    static {
        s.O0000oO0(1924, CarTouch_2.class);
        ma.O0000oO0_1924_50(CarTouch_2.class);
    }
    /**
     * Only this flag has an initializer. Every int setting starts at 0 until something assigns it.
     */
    public boolean enabled = true;
    public int textColor;

    public int textSize;

    public int gridColor;

    public int gridWidth;

    public int lineWidth;

    public int markerSize;

    public int stepCount;


    public int paddingTop;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;

    public int lineColor;
    public int fillColor;

    public int markerColor;

    public int maxValue;
    public int minValue;

    /**
     * Public and static, so all code reads and writes this one shared slot.
     */
    public static CarTouch_2 instance;
    public static native CarTouch_2 gZ();

    public native void o000oOO0(boolean enable, Activity activity);

    public native void o0o00000(Activity activity);

    public native void oOOOOoo(Activity activity);
}
