package pack.regular.YouPowder.WoundMale;

import androidx.viewpager.widget.ViewPager;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Page change callback bound to one preview activity; all three callbacks are native.
 */
class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

    static {
        // Static registration runs at class load, ahead of any page callback.
        NativeRegistry.registerClass(1216, ImagePageChangeListener.class);
        NativeClassHooks.bindClass_1216_40(ImagePageChangeListener.class);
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
