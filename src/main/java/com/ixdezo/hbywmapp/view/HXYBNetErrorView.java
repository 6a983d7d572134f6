package com.ixdezo.hbywmapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Shown when the calendar list could not be loaded; a tap goes to the listener set by setClickListener. */
public class HXYBNetErrorView extends FrameLayout {

    public HXYBNetErrorView(Context context) {
        this(context, null);
    }

    public HXYBNetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
