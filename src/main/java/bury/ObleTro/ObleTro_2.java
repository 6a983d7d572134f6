package bury.ObleTro;

import com.s.ma;

import com.s.s;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;


/**
 * Drawing state for this view. strokePaint is inherited and assigned here, while strokePaint2 and
 * mShadowPaint are declared in this class.
 */
public class ObleTro_2
        extends stake.owe.ObleTro.ObleTro_2
{
    /**
     * Created with the object, so bounds is never null after construction.
     */
    public RectF bounds = new RectF();
    public Paint strokePaint2;
    public Paint mShadowPaint;
    /**
     * touchPoints stays null until something assigns it.
     */
    public toe.significance.ObleTro.CarTouch.ObleTro_2[] touchPoints;
    public toe.CarTouch.YouPowder.ObleTro.ObleTro_2 parent;

    // Class setup in the native loader
    static {
        s.O0000oO0(10, ObleTro_2.class);
        ma.O0000oO0_10_100(ObleTro_2.class);
    }

    public ObleTro_2(toe.CarTouch.YouPowder.ObleTro.ObleTro_2 main,
                                   toe.CarTouch.CarTouch.ObleTro.ObleTro_2 App,
                                   curious.president.CarTouch.CarTouch.ObleTro_2 g)
    {
        super(App, g);
        this.parent = main;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.strokePaint = new Paint(1);
        this.strokePaint.setStyle(Paint.Style.FILL);
        this.strokePaint.setColor(Color.rgb(0, 0, 0));
        // Must come after setColor, because setColor replaces the alpha. The result is black at
        // 120/255, about 47% opacity.
        this.strokePaint.setAlpha(120);
        // No color is set, so this keeps Paint's default of opaque black.
        this.mShadowPaint = new Paint(1);
        this.mShadowPaint.setStyle(Paint.Style.FILL);
        this.strokePaint2 = new Paint(1);
        // Stroke width is left at 0, which draws one-pixel hairlines whatever the canvas scale.
        this.strokePaint2.setStyle(Paint.Style.STROKE);
    }

    public native float[] o000oOO0(curious.president.ObleTro.ObleTro.ObleTro_2 points,
                                   toe.CarTouch.ExpensivePipe.ObleTro.ObleTro_2 rt,
                                   int posId);

    public native boolean O00O0O00();

    public native void o000oOO0(float startX, float endX, float startY, float endY,
                                curious.president.ObleTro.ObleTro.ObleTro_2 gw);

    public native void o000oOO0(Canvas canvas, toe.CarTouch.ExpensivePipe.ObleTro.ObleTro_2 pt,
                                int totalColor);

    @Override
    public native void o000oOO0(Canvas c);

    @Override
    public native void oo0Oo0o(Canvas canvas);

    @Override
    public native void o000oOO0(Canvas canvas, CarTouch_2[] touches);

    @Override
    public native void oooOOooO(Canvas c);

    @Override
    public native void o00O000o();
}
