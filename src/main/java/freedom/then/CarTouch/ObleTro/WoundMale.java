/*
 * A ViewPager page-change listener bound to one ObleTro_2 activity in host. ViewPager calls
 * onPageScrolled repeatedly during a drag with the position and offset, calls onPageSelected when
 * a new page becomes current, and calls onPageScrollStateChanged when scrolling turns idle,
 * dragging or settling.
 */
package freedom.then.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import androidx.viewpager.widget.ViewPager;


class WoundMale implements ViewPager.OnPageChangeListener {

    final ObleTro_2 host;

    static {
        s.O0000oO0(414, WoundMale.class);
        ma.O0000oO0_414_40(WoundMale.class);
    }

    WoundMale(ObleTro_2 obleTro_2) {
        host = obleTro_2;
    }

    @Override
    native public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    @Override
    native public void onPageSelected(int position);

    @Override
    native public void onPageScrollStateChanged(int state);
}
