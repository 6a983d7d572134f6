package rifle.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import androidx.recyclerview.widget.RecyclerView;


/**
 * Overrides only onScrollStateChanged, so onScrolled keeps the base class's empty behaviour.
 * newState is one of RecyclerView's SCROLL_STATE constants, and the handler runs natively for one
 * FeedFragment.
 */
class FeedScrollListener extends RecyclerView.OnScrollListener {
    final FeedFragment fragment;

    static {
        // binds the native implementations of this class
        s.O0000oO0(1561, FeedScrollListener.class);
        ma.O0000oO0_1561_20(FeedScrollListener.class);
    }

    FeedScrollListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onScrollStateChanged(RecyclerView recyclerView, int newState);
}
