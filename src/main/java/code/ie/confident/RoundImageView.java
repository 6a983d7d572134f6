/*
 * ImageView that holds what shader-based drawing needs: an anti-aliased Paint, a BitmapShader, a
 * Matrix and a RectF, plus type, borderWidth, size and mWidth. A bitmap made from a Drawable is
 * the kind of input a BitmapShader fills shapes with. Drawing, measuring and size handling are
 * native. Only the XML-inflation constructor exists, so the view cannot be built from a Context
 * alone.
 */
package code.ie.confident;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.app.sdk.R;

public class RoundImageView extends ImageView {

    public int type = 0;

    public Paint paint;


    public int borderWidth;

    public int size;

    public int mWidth;




    /**
     * A Matrix can be set as the shader's local transform to scale or move the bitmap within the
     * drawn shape.
     */
    public Matrix mMatrix = new Matrix();


    public BitmapShader shader;

    public RectF rect ;

    static {
        s.O0000oO0(21, RoundImageView.class);
        ma.O0000oO0_21_60(RoundImageView.class);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The Paint is created here with anti-aliasing, so the edges of anything drawn with it are
        // smoothed.
        paint = new Paint();
        paint.setAntiAlias(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);


        a.recycle();
    }

    private native Bitmap o000oOO0(Drawable drawable);

    private native void oOoOo0OO();

    @Override
    public native void onDraw(Canvas canvas);

    @Override
    public native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    /**
     * Android calls onSizeChanged after layout whenever the view's size changes, before the next
     * onDraw.
     */
    @Override
    public native void onSizeChanged(int w, int h, int oldw, int oldh);
}
