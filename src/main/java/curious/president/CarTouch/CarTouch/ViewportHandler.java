package curious.president.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;


/**
 * Class that contains information about the charts current viewport settings,
 * including offsets, scale and translation levels, ...
 */
public class ViewportHandler extends ValueTransformer {

    /**
     * This matrix is final: the reference never changes, and updates happen in place. The
     * unnumbered matrixValues array has length 9 because Matrix.getValues needs nine slots.
     */
    public final Matrix matrix = new Matrix();

    /**
     * temporary float array that holds the matrix-values
     */
    public final float[] matrixValues = new float[9];

    /**
     * Starts as an empty rect, all four edges 0, until it is set.
     */
    public RectF bounds = new RectF();

    /**
     * Translation starts at the origin.
     */
    public float translateX = 0f;
    public float translateY = 0f;

    /**
     * The scale range starts at 1 to Float.MAX_VALUE, so there is no upper bound until one is set.
     */
    public float minScale = 1f;

    public float maxScale = Float.MAX_VALUE;

    /**
     * A zoom of 1 means unzoomed. zoomLimit also starts unbounded.
     */
    public float zoomScale = 1f;

    public float zoomLimit = Float.MAX_VALUE;

    /**
     * contains the current scale factor of the x-axis
     */
    public float mScaleX = 1f;

    /**
     * contains the current scale factor of the y-axis
     */
    public float mScaleY = 1f;

    /**
     * the left offset for dragging (panning) the chart
     */
    public float dragLeft = 0;

    /**
     * the top offset for dragging (panning) the chart
     */
    public float dragTop = 0;

    /**
     * the right offset for dragging (panning) the chart
     */
    public float dragRight = 0;

    /**
     * the bottom offset for dragging (panning) the chart
     */
    public float dragBottom = 0;

    static {
        // Runs once when the class is first initialized. CandlePainter and CoordinateTransformer
        // each keep a reference to one handler, so changes made here are visible to both.
        s.O0000oO0(79, ViewportHandler.class);
        ma.O0000oO0_79_450(ViewportHandler.class);
    }


    public native float o0o0O000();

    public native float o0oOooOO();

    public native float oOoOo0o();

    public native float getScaleX();

    public native float OoOo0oo();

    public native float o000oOoo();

    public native float oOoOOOOO();

    public native float OOOO000();

    public native boolean o000o();

    public native boolean O000OO00();

    public native float o0O00O();

    public native float getScaleY();

    public native float oo00o0O0();

    public native void setDragOffsetX(float offset);

    public native float O0oOoOO();

    public native void setDragOffsetY(float offset);

    public native boolean oooO0o0O(float scaleX);

    public native boolean o0OOO00O(float scaleY);

    public native boolean oOo000(float xscale);

    public native boolean ooOOOO(float yscale);

    public native boolean o0OOo0Oo(float xscale, float yscale);

    public native boolean oO0o0o0O();

    public native boolean oo0OOoo0();

    public native boolean oooo00o();

    public native boolean o0o0OO0o(float scaleX);

    public native boolean OO0o0oO(float scaleY);

    public native boolean ooo0O00o();

    public native boolean oooo0oO0();

    public native boolean oo0OOO0O();

    public native float oooO0o0();

    public native float oooOOOoo();

    public native boolean oOoO000O();

    public native RectF oooOoo00();

    public native void o000oOO0(float[] valsToGet, View view);

    public native void oo0Oo0o(float left, float v, float v1, float i);

    /**
     * Overloads of o000oOO0 differ only in their parameter lists. A new overload must not repeat
     * any of these signatures.
     */
    public native Matrix o000oOO0(Matrix matrix, View view, boolean b);

    public native void o000oOO0(Matrix source, RectF runbounds);

    public native Matrix oooOOooO(float v, float v1, float scaleX, float scaleY);

    public native void OOOooo0(float dX, float dY);

    public native Matrix oO00oOoo();

    public native void o00O000o(float change);

    public native void O00oooOo(float xScale);

    public native void O00oooOo(float virtualPageX, float virtualPageY);

    public native void o0OOo0Oo(float xScale);
}
