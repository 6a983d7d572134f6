/*
 * Holds styling values for text views: corner radius, stroke width, text size, margins, padding,
 * minimum size, tint colors for normal, pressed and selected states, and a background drawable for
 * each of five states. The static instance field can hold one shared object, and the static
 * oOO00000 returns a ThemeStyle. The three o000oOO0 overloads each take a TextView, with more int
 * and boolean options in each longer form.
 */
package freedom.couch.smooth;

import com.s.ma;
import com.s.s;

import android.graphics.drawable.Drawable;
import android.widget.TextView;


public class ThemeStyle {

    /**
     * Final and set to null, so it stays null for the class's lifetime and indexing it throws
     * NullPointerException.
     */
    public static final int[] indicatorColors = null;

    public int cornerRadius;
    public int strokeWidth;
    public int textSize;
    /**
     * The only field given an explicit default: a new object starts enabled, its int fields start
     * at 0 and its Drawable fields at null.
     */
    public boolean enabled = true;

    public int marginStart;
    public int marginEnd;
    public int marginTop;
    public int marginBottom;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;

    public int minWidth;
    public int minHeight;
    public int tintNormal;
    public int tintPressed;
    public int tintSelected;

    public Drawable backgroundNormal;
    public Drawable backgroundPressed;
    public Drawable backgroundSelected;
    public Drawable backgroundDisabled;
    public Drawable backgroundFocused;

    /**
     * Static and mutable, so every caller in the process shares it; it is null until something
     * assigns it.
     */
    public static ThemeStyle instance;

    // binds this class's native method implementations
    static {
        s.O0000oO0(327, ThemeStyle.class);
        ma.O0000oO0_327_110(ThemeStyle.class);
    }

    public static native ThemeStyle oOO00000();

    public native void o0o000o0();

    public native void o000oOO0(TextView textView, int i);

    public native void o000oOO0(TextView textView, int center, int color, boolean pressState);

    public native void o000oOO0(TextView textView, final int center,
                                final int color, boolean pressState, boolean redius);

    public native void o00O0oOo();

    private native void oo00O0oO();

    public native int O0(int i);

    public native String o0OoO0(int dayTag);

    public native int OooOO0o(int color);
}
