package bury.ObleTro.ObleTro.CarTouch;

import com.s.ma;


import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;


import java.lang.ref.WeakReference;

public class CarTouch_2 extends pack.simple.YouPowder.FilledPathRenderer
{

    public partner.ObleTro.ObleTro.ObleTro.CarTouch_2 touchData;
    public Paint fillPaint;
    /**
     * A weak reference may be cleared at any garbage collection. Call get() and check for null
     * before each use.
     */
    public WeakReference<Bitmap> cachedBitmap;
    public Canvas bitmapCanvas;
    /**
     * ARGB_8888 takes 4 bytes per pixel. A 1080×1920 bitmap therefore needs 8,294,400 bytes, about
     * 8.3 MB.
     */
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    /**
     * The paths are allocated once per object. bitmapCanvas and cachedBitmap start out null.
     */
    public Path clipPath = new Path();
    public Path strokePath = new Path();
    /**
     * Fixed length of 4 floats.
     */
    public float[] corners = new float[4];
    public Path shadowPath = new Path();

    // Class setup in the native loader
    static {
        com.s.s.O0000oO0(15, CarTouch_2.class);
        ma.O0000oO0_15_170(CarTouch_2.class);
    }

    public CarTouch_2(partner.ObleTro.ObleTro.ObleTro.CarTouch_2 pointArea,
                      toe.CarTouch.CarTouch.ObleTro.ObleTro_2 s,
                      curious.president.CarTouch.CarTouch.ObleTro_2 gesture)
    {
        super(s, gesture);
        this.touchData = pointArea;
        // Anti-aliased fill. Color -1 is 0xFFFFFFFF, which is opaque white.
        this.fillPaint = new Paint(1);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(-1);
    }

    @Override
    public native void o000oOO0(Canvas canvas, bury.ObleTro.CarTouch_2[] pts);

    public native void o000oOO0(Canvas canvas, pack.simple.ObleTro.ObleTro_2 pointData, int x, int y,
                                curious.president.ObleTro.ObleTro.ObleTro_2 state);

    public native void OO0OOOo(Canvas c, pack.simple.ObleTro.ObleTro_2 pd);

    public native void o000oOO0(Canvas canvas, pack.simple.ObleTro.ObleTro_2 pd, Path touchPath,
                                curious.president.ObleTro.ObleTro.ObleTro_2 state, int x, int y);

    public native void OOOooo0(Canvas canvas, pack.simple.ObleTro.ObleTro_2 pd);

    public native void oOoo0o(Canvas canvas, pack.simple.ObleTro.ObleTro_2 pd);

    public native void oo0Oo0o(Canvas canvas, pack.simple.ObleTro.ObleTro_2 pd);

    public native void oooOOooO(Canvas canvas, pack.simple.ObleTro.ObleTro_2 pd);

    /**
     * Private, so it can only be called from inside this class.
     */
    private native Path o000oOO0(pack.simple.ObleTro.ObleTro_2 pd, int x, int y);

    @Override
    public native void o000oOO0(Canvas canvas);

    @Override
    public native void oo0Oo0o(Canvas canvas);

    @Override
    public native void oooOOooO(Canvas canvas);

    @Override
    public native void o00O000o();

    public native void o000oOO0(Canvas canvas, pack.simple.ObleTro.ObleTro_2 pd);

    public native void O00oooOo(Canvas canvas);

    public native void O000OOO();
}
