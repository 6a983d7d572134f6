/*
 * A ViewPager page listener for YoungCreativeActivity. ViewPager calls onPageScrolled while
 * scrolling, with an offset from 0 up to but not including 1, and onPageSelected when a page
 * becomes current. It calls onPageScrollStateChanged as scrolling moves between idle, dragging and
 * settling.
 */
package project.frequently;

import com.s.ma;

import com.s.s;

import androidx.viewpager.widget.ViewPager;


class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final YoungCreativeActivity host;

    static {
        // Registers this class with the native loader.
        s.O0000oO0(1294, TabPageChangeListener.class);
        ma.O0000oO0_1294_40(TabPageChangeListener.class);
    }

    TabPageChangeListener(YoungCreativeActivity host) { this.host = host; }

    @Override
    public native void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    @Override
    public native void onPageSelected(int position);
    @Override
    public native void onPageScrollStateChanged(int state);
}
