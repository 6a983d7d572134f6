/*
 * Custom view that keeps a maximum, a progress value and a border color, and draws with one shared
 * Paint into the bounds and arcBounds rectangles around a center point. Each constructor runs init
 * after the View superclass is set up. Drawing, measuring, the setters and the two private helpers
 * are native methods.
 */
package code.code.although.mode;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;


/**
 * A circular progress view.
 */
public class CircularProgressView extends View {

    public int borderColor;
    public float max;
    public int size;
    public float progress;
    public int radius;

    public Paint paint = new Paint();

    public Point center = new Point();
    public RectF bounds = new RectF();
    public RectF arcBounds = new RectF();

    /**
     * DST_OUT removes destination pixels wherever the source is drawn, so a Paint using this mode
     * cuts shapes out of what is already on the canvas instead of painting over it.
     */
    public Xfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    static {
        // Runs once when the class is loaded, before any constructor, and passes the class to s
        // and ma.
        s.O0000oO0(17, CircularProgressView.class);
        ma.O0000oO0_17_110(CircularProgressView.class);
    }

    public CircularProgressView(Context context) {
        super(context);
        init();
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private native void init();

    private native Point o00O000o(int p0);

    private native int o0OO0OO0();

    @Override
    public native void onDraw(Canvas canvas);

    @Override
    public native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    public native void setBorderColor(int color);

    public native void setMax(float max);

    public native void setProgress(float progress);
}
