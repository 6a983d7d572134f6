/*
 * ViewPager page-change listener tied to one ImagePreviewActivity. Its scroll, selection and
 * scroll-state callbacks are all native, and they hold the activity through the final field that
 * the constructor sets.
 */
package pack.regular.YouPowder.WoundMale;

import com.s.ma;

import com.s.s;

import androidx.viewpager.widget.ViewPager;


class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

    static {
        s.O0000oO0(1216, ImagePageChangeListener.class);
        ma.O0000oO0_1216_40(ImagePageChangeListener.class);
    }


    final ImagePreviewActivity activity;

    ImagePageChangeListener(ImagePreviewActivity imagePreviewActivity) {
        this.activity = imagePreviewActivity;
    }

    @Override
    public native void onPageScrolled(int i, float f, int i2);

    @Override
    public native void onPageSelected(int i);

    @Override
    public native void onPageScrollStateChanged(int i);
}
