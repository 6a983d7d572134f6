/*
 * A Drawable that wraps another drawable and keeps a rectangular Path and a white anti-aliased
 * Paint for native code to use. Drawing, alpha, color filter and opacity are all native, so what
 * reaches the canvas is decided outside the Java shown here.
 */
package app.feature.graphics.mask;

import com.s.ma;

import com.s.s;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;


public class MaskedDrawable extends Drawable {

    static {
        s.O0000oO0(1185, MaskedDrawable.class);
        ma.O0000oO0_1185_60(MaskedDrawable.class);
    }

    public Path path = new Path();

    public Drawable drawable;

    public MaskedDrawable(Drawable drawable){
        this.drawable = drawable;
        // The starting path is a square from (100,100) to (200,200), 100 pixels on each side,
        // wound clockwise.
        path.addRect(100,100,200,200, Path.Direction.CW);
        // paint has no initializer of its own, so it is null until this line runs.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
    }

    public native void oo0Oo0o(Path path);

    @Override
    public native void setAlpha(int alpha);

    @Override
    public native void setColorFilter(ColorFilter colorFilter);

    @Override
    public native int getOpacity();
    public Paint paint;
    @Override
    public native void draw(Canvas canvas);
}
