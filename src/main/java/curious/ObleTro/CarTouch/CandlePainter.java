/*
 * An abstract base for painters that share a viewport handler and drawing settings: grid, drop and
 * rise colors, x and y offsets, and a visibility flag. The constructor only stores the viewport.
 * Drawing into a render target at a position, and all the color getters and setters, are native.
 */
package curious.ObleTro.CarTouch;

import com.s.ma;

import com.s.s;

import android.graphics.Color;


public abstract class CandlePainter {

    public curious.president.CarTouch.CarTouch.ViewportHandler viewport;

    /**
     * Color.parseColor reads six-digit hex as fully opaque ARGB, and each instance gets its own
     * changeable values.
     */
    public int gridColor = Color.parseColor("#666666");

    public int dropColor = Color.parseColor("#ff3d02");

    public int riseColor  = Color.parseColor("#35c565");

    public int offsetX = 0;

    public int offsetY = 0;

    public boolean visible = true;

    static {
        s.O0000oO0(65, CandlePainter.class);
        ma.O0000oO0_65_100(CandlePainter.class);
    }


    /**
     * Stored as given, with no null check; the public field can later be replaced.
     */
    public CandlePainter(curious.president.CarTouch.CarTouch.ViewportHandler viewport) {
        this.viewport = viewport;
    }

//region Inner methods

    public native void o000oOO0(bury.extreme.ObleTro.RenderTarget target, int position);
//endregion
//region Getters and setters

    public native int  O0OOoOO();

    public native int  ooOOOOo();

    public native int  OOoo0o();

    public native int  O00000O0();

    public native int  ooOooo();

    public native void O00oOo(int color);

    public native void O000Oo(int color);

    public native void o0o0O0(int color);

//endregion
}
