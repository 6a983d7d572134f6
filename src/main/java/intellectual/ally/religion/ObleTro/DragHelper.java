/*
 * Holds the state and settings for dragging child views inside a parent ViewGroup. It keeps
 * per-pointer arrays of initial and last touch coordinates and edge flags, a VelocityTracker, and
 * a ScrollerCompat for settling. The constructor checks the parent and callback, takes edge size,
 * touch slop and fling velocity limits from the context, and then builds the scroller. Every
 * method other than the constructor is native. Each instance also creates its own SetIdleRunnable
 * that holds this helper.
 */
package intellectual.ally.religion.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.core.widget.ScrollerCompat;


public class DragHelper {
    /**
     * The value is null, and the constructor passes it unchanged to ScrollerCompat.create.
     */
    public static final Interpolator sInterpolator = null;
    /**
     * The constructor leaves this array and the other per-pointer arrays below null.
     */
    public float[] mInitialMotionY;
    public float[] mLastMotionX;
    public float[] mLastMotionY;
    public int[] mInitialEdgesTouched;
    public int[] mEdgeDragsInProgress;
    public int[] mEdgeDragsLocked;
    public int mPointersDown;
    public int mTrackingEdges;
    public View mCapturedView;
    public boolean mReleaseInProgress;
    public int mDragState;
    public float[] mInitialMotionX;
    public VelocityTracker mVelocityTracker;
    /**
     * Starts at -1, a value that MotionEvent pointer ids never take.
     */
    public int mActivePointerId = -1;
    /**
     * Built once for each helper and given this instance, so the runnable always refers to the
     * helper that owns it.
     */
    public final Runnable mSetIdleRunnable = new SetIdleRunnable(this);
    public final ViewGroup mParentView;
    public final Callback mCallback;
    public int mEdgeSize;
    public int mTouchSlop;
    public float mMaxVelocity;
    public float mMinVelocity;
    public ScrollerCompat mScroller;

    static {
        s.O0000oO0(583, DragHelper.class);
        ma.O0000oO0_583_410(DragHelper.class);
    }

    /**
     * Fails with IllegalArgumentException on a null parent or callback before any field is
     * assigned, so a helper never exists without both.
     */
    public DragHelper(Context context, ViewGroup forParent, Callback cb) {
        if (forParent == null) {
            throw new IllegalArgumentException("Parent view may not be null");
        }
        if (cb == null) {
            throw new IllegalArgumentException("Callback may not be null");
        }
        mParentView = forParent;
        mCallback = cb;
        // For the edge size below, adding 0.5 before the int cast rounds to the nearest pixel. For
        // example, density 2.75 gives 55.5, stored as 55, and density 1.5 gives 30.5, stored as
        // 30.
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Edge size of 20dp converted to pixels
        mEdgeSize = (int) (context.getResources().getDisplayMetrics().density * 20.0F + 0.5F);
        // The touch slop and the fling velocity limits come already scaled to pixels for this
        // display, and the velocities are kept as floats.
        mTouchSlop = configuration.getScaledTouchSlop();
        mMaxVelocity = configuration.getScaledMaximumFlingVelocity();
        mMinVelocity = configuration.getScaledMinimumFlingVelocity();
        // Created last and using sInterpolator, so the scroller gets the null interpolator.
        mScroller = ScrollerCompat.create(context, sInterpolator);
    }

    private native void O00OOo0(int pointerId);

    private native void O00oOo00();

    private native int O00oooOo(int value, int absMin, int absMax);

    private native void OO0OOOo(MotionEvent ev);

    private native int OOOooo0(int delta, int velocity, int motionRange);

    private native void Oooo0o(int pointerId);

    private native int o000oOO0(View child, int dx, int dy, int xvel, int yvel);

    public static native DragHelper o000oOO0(ViewGroup forParent, Callback cb);

    private native void o000oOO0(float x, float y, int pointerId);

    private native boolean o000oOO0(float delta, float otherDelta, int pointerId, int edge);

    private native boolean o000oOO0(int finalLeft, int finalTop, int xvel, int yvel);

    private native boolean o000oOO0(View child, float dx, float dy);

    private native void o00O000o(float xvel, float yvel);

    private native float o0o0ooOo(float value);

    private native void oOo00();

    private native float oo0Oo0o(float value, float absMin, float absMax);

    private native void oo0Oo0o(float dx, float dy, int pointerId);

    private native void oo0Oo0o(int left, int top, int dx, int dy);

    private native int oooO0O(int x, int y);

    public native void OOOooo0(MotionEvent ev);

    public native View OOo000(int x, int y);

    public native boolean Oo000o0(int edges, int pointerId);

    public native void cancel();

    public native boolean o000oOO0(View child, int finalLeft, int finalTop);

    public native void o00O00O(int state);

    public native void o00oOoo(float minVel);

    public native int o0O000O();

    public native boolean o0o00Oo0(int finalLeft, int finalTop);

    public native void oO00o0oo(float maxVel);

    public native boolean oOO0o(boolean deferCallbacks);

    public native boolean oOoOOOoO(int directions, int pointerId);

    public native boolean oOoo0o(MotionEvent ev);

    public native void oo0Oo0o(View childView, int activePointerId);

    public native boolean oo0Oo0o(View view, int x, int y);

    public native boolean oooOOooO(View toCapture, int pointerId);

    public native boolean oooOo0O(int x, int y);

    public native boolean oooo0Ooo(int pointerId);

    public native void setEdgeSize(int edgeSize);

    public native void setEdgeTrackingEnabled(int edgeFlags);

    public native void setSensitivity(Context context, float sensitivity);

    /**
     * Subclasses only have to implement canCaptureView, because every other callback here already
     * has a native body.
     */
    public abstract static class Callback {
        static {
            s.O0000oO0(582, Callback.class);
            ma.O0000oO0_582_140(Callback.class);
        }

        public native int O0Ooo(View child);

        public native int O0oO0oO(int index);

        public native int OO0OOOo(View child, int left, int dx);

        public native void OO0OOOo(View capturedChild, int activePointerId);

        public native void o000Oo(int edgeFlags, int pointerId);

        public native void o00ooOO0(int state);

        public abstract boolean canCaptureView(View child, int pointerId);

        public native void oo0000(int edgeFlags, int pointerId);

        public native int oo000oo0(View child);

        public native void oo0Oo0o(View releasedChild, float xvel, float yvel);

        public native void oo0Oo0o(View changedView, int left, int top, int dx, int dy);

        public native boolean oo0OoO0o(int edgeFlags);

        public native int oooOOooO(View child, int top, int dy);
    }
}
