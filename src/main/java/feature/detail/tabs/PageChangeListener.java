/*
 * Forwards ViewPager paging events to a TabsActivity. ViewPager calls onPageScrolled repeatedly
 * during a drag, calls onPageScrollStateChanged when the scroll state changes, and calls
 * onPageSelected once a new page index becomes current.
 */
package feature.detail.tabs;

import com.s.ma;
import com.s.s;

import androidx.viewpager.widget.ViewPager;


class PageChangeListener implements ViewPager.OnPageChangeListener {
    final TabsActivity activity;

    // binds the native method implementations of this class
    static {
        s.O0000oO0(881, PageChangeListener.class);
        ma.O0000oO0_881_40(PageChangeListener.class);
    }

    PageChangeListener(TabsActivity activity) {
        this.activity = activity;
    }


    @Override
    public native void onPageScrollStateChanged(int i);


    @Override
    public native void onPageScrolled(int i, float f, int i2);


    @Override
    public native void onPageSelected(int i);
}
