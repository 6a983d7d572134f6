/*
 * Implements ViewPager.OnPageChangeListener for one HomeFragment, receiving scroll progress, page
 * selection and scroll-state changes. All three callbacks are native.
 */
package intellectual.combine;

import com.s.ma;

import com.s.s;

import androidx.viewpager.widget.ViewPager;


class PageChangeHandler extends Object implements ViewPager.OnPageChangeListener {
    final HomeFragment mPresenter;

    static {
        s.O0000oO0(610, PageChangeHandler.class);
        ma.O0000oO0_610_40(PageChangeHandler.class);
    }

    PageChangeHandler(HomeFragment presenter) {
        this.mPresenter = presenter;
    }

    /**
     * positionOffset is the fraction in [0, 1) scrolled past the page at position, and
     * positionOffsetPx is the same offset in pixels.
     */
    @Override
    public native void onPageScrolled(int position, float positionOffset, int positionOffsetPx);

    @Override
    public native void onPageSelected(int position);

    @Override
    public native void onPageScrollStateChanged(int state);
}
