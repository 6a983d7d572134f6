/*
 * ViewPager page-change callbacks for a MarketActivity: onPageScrolled fires repeatedly while a
 * page moves, with positionOffset in [0, 1), onPageSelected when a new page becomes current, and
 * onPageScrollStateChanged on idle, dragging and settling transitions.
 */
package pack.criteria.YouPowder.CarTouch;

import com.s.ma;

import com.s.s;

import androidx.viewpager.widget.ViewPager;


class PageChangeListener
    implements ViewPager.OnPageChangeListener
{

    static
    {
        // 注册本类的 native 方法
        s.O0000oO0(1143, PageChangeListener.class);
        ma.O0000oO0_1143_40(PageChangeListener.class);
    }

    PageChangeListener(MarketActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public native void onPageScrollStateChanged(int state);

    @Override
    public native void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    @Override
    public native void onPageSelected(int position);

       final MarketActivity activity;
}
