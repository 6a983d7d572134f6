package intellectual.combine;

import androidx.viewpager.widget.ViewPager;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * ViewPager listener that holds its presenter; all three page callbacks are native.
 */
class PageChangeHandler extends Object implements ViewPager.OnPageChangeListener {
    final MessagePresenter mPresenter;

    static {
        NativeRegistry.registerClass(610, PageChangeHandler.class);
        NativeClassHooks.hookClass_610_40(PageChangeHandler.class);
    }

    PageChangeHandler(MessagePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void onPageScrolled(int position, float positionOffset, int positionOffsetPx);

    @Override
    public native void onPageSelected(int position);

    @Override
    public native void onPageScrollStateChanged(int state);
}
