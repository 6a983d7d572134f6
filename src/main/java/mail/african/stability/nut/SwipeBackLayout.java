/*
 * Lets the user drag the content view toward an edge through a DragHelper, with shadows and a
 * scrim drawn alongside. SwipeListeners hear about scroll progress, scroll end and drag state
 * changes. The three-argument constructor creates the helper with a DragCallback and reads edge
 * size, edge flag and shadow drawables from styled attributes. It then passes the helper two
 * values scaled by screen density. Touch, layout, drawing and scroll computation are native
 * overrides that share fields such as scrollPercent, activeEdge, dragState and mContentView.
 */
package mail.african.stability.nut;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.app.sdk.R;
import com.s.ma;
import com.s.s;

import java.util.List;

public class SwipeBackLayout extends FrameLayout {
    // Edge flags, indexed by the kf5_sbl_edge_flag attribute value
    public static final int[] EDGE_FLAGS = null;

    public float scrimOpacity = .3f;
    /**
     * ARGB value whose alpha byte 0x99 is 153 of 255, with all color bytes zero, giving
     * translucent black.
     */
    public int scrimColor = 0x99000000;
    /**
     * Starts true, so gestures are on until setEnableGesture turns them off.
     */
    public boolean enableGesture = true;
    public intellectual.ally.religion.ObleTro.DragHelper dragHelper;
    public View mContentView;
    public Drawable shadowLeft;
    public Drawable shadowRight;
    public Drawable shadowBottom;
    public float scrollPercent;
    public int edgeSize;
    public Activity mActivity;
    public float scrollThreshold;
    public boolean scrolling;
    public Rect tempRect = new Rect();
    public int activeEdge;
    public int dragState;

    public int lastMotionX;

    public List<SwipeListener> listeners;

    static {
        s.O0000oO0(810, SwipeBackLayout.class);
        ma.O0000oO0_810_240(SwipeBackLayout.class);
    }

    public SwipeBackLayout(Context context) {
        // Passes null attributes, so every value comes from the default style attribute and style
        // resource.
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        // Adds the library's default style attribute, so a theme can set the look without a layout
        // attribute.
        this(context, attrs, R.attr.KF5SwipeBackLayoutStyle);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed to super; it is only used for the attribute lookup below.
        super(context, attrs);
        dragHelper = intellectual.ally.religion.ObleTro.DragHelper.o000oOO0(this, new DragCallback());

        // R.style.KF5SwipeBackLayout supplies values when neither the layout attributes nor the
        // theme style set them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KF5SwipeBackLayout, defStyleAttr,
                R.style.KF5SwipeBackLayout);
        // The default of -1 means the edge size changes only when the attribute gives a positive
        // pixel size; missing or zero leaves edgeSize as it was.
        int edgeSize = a.getDimensionPixelSize(R.styleable.KF5SwipeBackLayout_kf5_sbl_edge_size, -1);
        if (edgeSize > 0) setEdgeSize(edgeSize);

        // The attribute's integer is used as an index into EDGE_FLAGS, with 0 used when the
        // attribute is absent, so the attribute value must lie within that array.
        int edgeFlag = EDGE_FLAGS[a.getInt(R.styleable.KF5SwipeBackLayout_kf5_sbl_edge_flag, 0)];
        setEdgeTrackingEnabled(edgeFlag);
        int shadowLeft = a.getResourceId(R.styleable.KF5SwipeBackLayout_kf5_sbl_shadow_left, R.drawable.kf5_shadow_left);
        int shadowRight = a.getResourceId(R.styleable.KF5SwipeBackLayout_kf5_sbl_shadow_right, R.drawable.kf5_shadow_right);
        int shadowBottom = a.getResourceId(R.styleable.KF5SwipeBackLayout_kf5_sbl_shadow_bottom, R.drawable.kf5_shadow_bottom);
        // Each resource id is paired with the flag for its edge: 1 for left, 2 for right and 8 for
        // bottom. When an attribute is absent, the library's kf5 shadow drawables fill in.
        setShadow(shadowLeft, 1);
        setShadow(shadowRight, 2);
        setShadow(shadowBottom, 8);
        // Every attribute read happens before recycle, since the TypedArray must not be used after
        // it.
        a.recycle();

        DisplayMetrics density = getResources().getDisplayMetrics();
        // On a screen with density 2.0, d is 800; the helper gets 800 in one call and 1600 in the
        // next.
        float d = density.density * 400;
        dragHelper.o00oOoo(d);
        dragHelper.oO00o0oo(d * 2);
    }

    private native void o0(View view);

    private native void o000oOO0(Canvas canvas, View child);

    private native void oo0Oo0o(Canvas canvas, View child);

    @Override
    public native void computeScroll();

    @Override
    public native boolean drawChild(Canvas canvas, View child, long drawingTime);

    public native void o000oOO0(SwipeListener listener);

    @Override
    public native boolean onInterceptTouchEvent(MotionEvent ev);

    @Override
    public native void onLayout(boolean changed, int left, int top, int right, int bottom);

    /**
     * Being an inner class, each callback holds its outer layout and can read and change the
     * layout's fields. edgeTouched is kept per callback.
     */
    public class DragCallback extends intellectual.ally.religion.ObleTro.DragHelper.Callback {
        public boolean edgeTouched;

        static {
            s.O0000oO0(809, DragCallback.class);
            ma.O0000oO0_809_90(DragCallback.class);
        }

        @Override
        public native int O0Ooo(View child);

        @Override
        public native int OO0OOOo(View child, int position, int delta);

        @Override
        public native void o00ooOO0(int value);

        @Override
        public native boolean canCaptureView(View child, int pointerId);

        @Override
        public native int oo000oo0(View child);

        @Override
        public native void oo0Oo0o(View releasedChild, float xvel, float yvel);

        @Override
        public native void oo0Oo0o(View changedView, int left, int top, int dx, int dy);

        @Override
        public native int oooOOooO(View child, int position, int delta);
    }

    @Override
    public native boolean onTouchEvent(MotionEvent event);

    public native void ooO0Oo();

    public native void ooOOOO(Activity activity);

    @Override
    public native void requestLayout();

    public native void setEdgeSize(int size);

    public native void setEdgeTrackingEnabled(int edgeFlags);

    public native void setEnableGesture(boolean enable);

    public native void setScrimColor(int color);

    public native void setScrollThresHold(float threshold);

    public native void setSensitivity(Context context, float sensitivity);

    public native void setShadow(int resId, int edgeFlag);
    /**
     * The int overload takes a drawable resource id, as the constructor uses; this one takes a
     * Drawable directly.
     */
    public native void setShadow(Drawable shadow, int edgeFlag);

    @Deprecated
    public native void setSwipeListener(SwipeListener listener);

    public interface SwipeListener {
        /**
         * 界面被拖动程度的监听
         */
        public void onScrolled(int fraction, float scrollOffset);

        /**
         * 滑动完成的监听
         */
        public void onScrollEnd();

        /**
         * 拖动状态变化的监听
         */
        public void onDragStateChanged(int state);
    }
}
