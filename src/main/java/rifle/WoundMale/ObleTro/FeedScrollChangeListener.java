package rifle.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


/**
 * Reports View scroll-position changes, with current and previous x and y offsets, for one
 * FeedFragment. View.OnScrollChangeListener requires API level 23, so attaching it needs that
 * level.
 */
class FeedScrollChangeListener implements View.OnScrollChangeListener {
    final FeedFragment fragment;

    static {
        // binds the native implementations of this class
        s.O0000oO0(1560, FeedScrollChangeListener.class);
        ma.O0000oO0_1560_20(FeedScrollChangeListener.class);
    }

    FeedScrollChangeListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
