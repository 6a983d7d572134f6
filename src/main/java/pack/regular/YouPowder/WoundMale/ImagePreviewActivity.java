/*
 * Activity that pages through images with a ViewPager whose adapter, ImagePagerAdapter, is an
 * inner class that keeps a LinkedList of ImageView objects. Two string lists, imageUrls and urls,
 * sit beside the pager. Layout, view data, click handling and finish are native overrides of
 * BaseActivity. ImagePageChangeListener and PreviewPopupAction, in the same package, each keep a
 * reference back to one instance of this activity.
 */
package pack.regular.YouPowder.WoundMale;

import com.s.ma;

import com.s.s;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.act.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedList;

public class ImagePreviewActivity extends BaseActivity {
    public ViewPager viewPager;
    /**
     * Starts as an empty list, while urls has no initializer and so stays null until something
     * assigns it.
     */
    public ArrayList<String> imageUrls = new ArrayList();
    public ArrayList<String> urls;

    public class ImagePagerAdapter extends PagerAdapter {
        /**
         * Starts empty; because the adapter is an inner, non-static class, each adapter is bound
         * to the one activity instance that created it.
         */
        public LinkedList<ImageView> imageViews = new LinkedList();

        static {
            // Runs once when this class is initialized, before any instance exists or any of its
            // native methods can be called.
            s.O0000oO0(1218, ImagePagerAdapter.class);
            ma.O0000oO0_1218_80(ImagePagerAdapter.class);
        }

        private native void o000oOO0(ImageView imageView);

        private native String oOOO(int i);

        private native ImageView oOo0oO0o();

        @Override
        public native int getCount();

        @Override
        public native Object instantiateItem(ViewGroup viewGroup, int i);

        @Override
        public native void destroyItem(ViewGroup viewGroup, int i, Object obj);

        @Override
        public native boolean isViewFromObject(View view, Object obj);

    }

    static {
        s.O0000oO0(1219, ImagePreviewActivity.class);
        ma.O0000oO0_1219_70(ImagePreviewActivity.class);
    }

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void finish();

    @Override
    public native void initViewData();

    @Override
    public native void onClick(View view);

    public native void o00oOOOO(View view);

}
