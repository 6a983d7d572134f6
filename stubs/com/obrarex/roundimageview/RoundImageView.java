package com.obrarex.roundimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for RoundImageView of the round-image-view library whose R class
 * (com.obrarex.roundimageview.R) is in the tree; the library is not served by any registry
 * under this name. It reads the corner radius from the framework attribute android:radius
 * (one of that R's styleable attributes) and clips the image to a rectangle with those
 * rounded corners.
 */
public class RoundImageView extends ImageView {
    private final float radius;
    private final Path clip = new Path();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.radius});
        radius = a.getDimension(0, 0f);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0) {
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
