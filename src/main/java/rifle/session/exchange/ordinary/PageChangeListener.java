/*
 * Receives the page events of one AutoHeightViewPager, which creates it in its constructor and
 * passes itself in; all three callbacks are native and can reach the pager through the final pager
 * field.
 */
package rifle.session.exchange.ordinary;

import com.s.ma;

import com.s.s;

import androidx.viewpager.widget.ViewPager;


class PageChangeListener implements ViewPager.OnPageChangeListener {
    final AutoHeightViewPager pager;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(1568, PageChangeListener.class);
        ma.O0000oO0_1568_40(PageChangeListener.class);
    }

    PageChangeListener(AutoHeightViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override
    native public void onPageScrollStateChanged(final int state);

    @Override
    native public void onPageScrolled(final int position,final float positionOffset,final int positionOffsetPixels);

    @Override
    native public void onPageSelected(final int position);
}
