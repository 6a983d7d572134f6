package rifle.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


/**
 * Click listener tied to a single FeedFragment passed at construction. The final field keeps that
 * reference for the listener's lifetime, and onClick's body is native.
 */
class FeedClickListener implements View.OnClickListener {
    final FeedFragment fragment;

    static {
        // binds the native implementations of this class
        s.O0000oO0(1562, FeedClickListener.class);
        ma.O0000oO0_1562_20(FeedClickListener.class);
    }

    FeedClickListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onClick(View v);
}
