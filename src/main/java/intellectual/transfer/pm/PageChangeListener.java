package intellectual.transfer.pm;

import androidx.viewpager2.widget.ViewPager2;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    final TabbedActivity tabActivity;

    static {
        NativeRegistry.O0000oO0(732, PageChangeListener.class);
        NativeClassHooks.O0000oO0_732_20(PageChangeListener.class);
    }

    PageChangeListener(TabbedActivity activity) {
        tabActivity = activity;
    }

    /**
     * Called with the new page index each time the pager settles on a page.
     */
    @Override
    public native void onPageSelected(int position);
}
