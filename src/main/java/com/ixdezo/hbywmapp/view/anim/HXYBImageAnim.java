package com.ixdezo.hbywmapp.view.anim;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The calendar's loading picture, shown while the list loads; here a still image. */
public class HXYBImageAnim extends AppCompatImageView {

    public HXYBImageAnim(Context context) {
        this(context, null);
    }

    public HXYBImageAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
