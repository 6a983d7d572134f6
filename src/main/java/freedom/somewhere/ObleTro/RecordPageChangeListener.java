/*
 * ViewPager page-change listener tied to one RecordPagerFragment; the scroll-state,
 * scroll-progress and page-selection callbacks are all native, and Java here only keeps the
 * fragment reference handed to the constructor.
 */
package freedom.somewhere.ObleTro;

import com.s.ma;
import com.s.s;

import androidx.viewpager.widget.ViewPager;


class RecordPageChangeListener implements ViewPager.OnPageChangeListener {
    // 注册本类的 native 方法
    static {
        s.O0000oO0(397, RecordPageChangeListener.class);
        ma.O0000oO0_397_40(RecordPageChangeListener.class);
    }

    RecordPageChangeListener(RecordPagerFragment fragment) {
        this.fragment = fragment;
    }
    final RecordPagerFragment fragment;

    @Override
    native public void onPageScrollStateChanged(int i);

    @Override
    native public void onPageScrolled(int i, float v, int i1);

    @Override
    native public void onPageSelected(int position);
}
