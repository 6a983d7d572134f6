/*
 * A LinearLayout holding a title, an image, a container and two PickItem lists, items and
 * selectedItems, with maxCount starting at 3 and expanded starting false. All three constructors
 * end by calling the native init, so the view is set up the same way whether it is built in code
 * or inflated from XML. Almost every method is native. The helper listener classes in this package
 * each take this view in their constructor and keep it, and results go out through
 * OnPickImageListener.
 */
package app.module.common.imagepicker;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.s.ma;
import com.s.s;

import data.model.media.item.PickItem;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerView extends LinearLayout {


    public TextView titleView;
    public ImageView imageView;
    public FrameLayout container;
    /**
     * Both lists start empty rather than null, so they can be iterated before any image is added.
     */
    public List<PickItem> items = new ArrayList<>();
    public List<PickItem> selectedItems = new ArrayList<>();
    // 最大数量
    public int maxCount = 3;

    // 监听器
    public OnPickImageListener pickListener;

    // 展开/收缩状态
    public boolean expanded = false;

    static {
        s.O0000oO0(678, ImagePickerView.class);
        ma.O0000oO0_678_210(ImagePickerView.class);
    }

    public ImagePickerView(Context context) {
        super(context);
        // init runs only after the LinearLayout superclass constructor has finished, in every
        // constructor.
        init();
    }

    public ImagePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImagePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private native void init();

    /**
     * Takes a float but returns an int, so callers get whole pixel values.
     */
    private native int dp2px(float dp);

    public native void OooOO0o(String title);

    public native void oOo000(List<String> paths);

    private native void o0OOO00O(List<PickItem> files);

    private native void OO0OOOo(PickItem item);

    public native void setMaxCount(int maxCount);

    public native void setOnPickImageListener(OnPickImageListener listener);

    private native void o000oOO0(PickItem item, List<PickItem> fileList);

    /**
     * Static, so the view it acts on is passed in explicitly rather than reached through this.
     */
    static native void access$13100(ImagePickerView view, PickItem item);

    private native void oOoo0o(PickItem item);

    private native void o0(boolean selected);

    private native void oo0Oo0o(PickItem item);

    private native void oooOOooO(PickItem item);

    private native void OOOoooO();


    private native void ooOOoOO(boolean expandedNow);

    private native View ooOOO0O();

    private native PickItem ooo00o();

    /**
     * Every callback takes the originating view as its first argument, so one listener can serve
     * several pickers and still tell them apart.
     */
    public interface OnPickImageListener {
        void onPickStarted(ImagePickerView currentView);

        void onPickCountChanged(ImagePickerView currentView,int count);

        void onPickResult(ImagePickerView currentView,PickItem file,String path);
    }

    /**
     * Inner, non-static class, so each instance belongs to one enclosing ImagePickerView. All four
     * lifecycle callbacks are native.
     */
    public class ContentAnimatorListener implements android.animation.Animator.AnimatorListener {
        static {
            s.O0000oO0(677, ContentAnimatorListener.class);
            ma.O0000oO0_677_50(ContentAnimatorListener.class);
        }

        @Override
        public native void onAnimationStart(Animator animator);

        @Override
        public native void onAnimationEnd(Animator animator);

        @Override
        public native void onAnimationCancel(Animator animation);

        @Override
        public native void onAnimationRepeat(Animator animation);
    }

}
