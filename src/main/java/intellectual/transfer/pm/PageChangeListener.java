/*
 * ViewPager2 page callback that TabbedActivity registers in initLayoutView, keeping the activity
 * so the native onPageSelected can respond to the new position.
 */
package intellectual.transfer.pm;

import com.s.ma;

import com.s.s;

import androidx.viewpager2.widget.ViewPager2;


class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    final TabbedActivity tabActivity;

    static {
        s.O0000oO0(732, PageChangeListener.class);
        ma.O0000oO0_732_20(PageChangeListener.class);
    }

    PageChangeListener(TabbedActivity activity) {
        tabActivity = activity;
    }

    @Override
    public native void onPageSelected(int position);
}
