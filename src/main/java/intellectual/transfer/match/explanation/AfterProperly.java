/*
 * A FrameLayout that holds one child given through setView, together with a touch slop and a
 * starting drag state, and handles layout, touch events and position reset in native methods.
 * downX, downY, touchSlop and dragState are all public ints that start at zero, and the click and
 * touch listeners are stored as fields.
 */
package intellectual.transfer.match.explanation;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import code.fortune.ObleTro.ObleTro.ClickListener;


public  class AfterProperly extends FrameLayout {

    public View view;

    public int downX = 0;
    public int downY = 0;
    public int touchSlop = 0;
    public int dragState = 0;
    public Context mContext;

    public ClickListener clickListener;
    /**
     * Has no setter in this class, unlike clickListener, which is set through setClickListener.
     */
    public pack.regular.ObleTro.ObleTro.TouchListener touchListener;

    static {
        s.O0000oO0(727, AfterProperly.class);
        ma.O0000oO0_727_100(AfterProperly.class);
    }

    public AfterProperly(Context context) {
        super(context);
        // Passes null attrs and style 0, the same defaults the longer constructors would get, and
        // leaves mContext null.
        initAttrs(context, null, 0);
    }

    public AfterProperly(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor stores mContext, so code that reads it must not assume it is set
        // when another constructor was used.
        mContext = context;
        initAttrs(context, attrs, 0);
    }

    public AfterProperly(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }
    private native void initAttrs(Context context, AttributeSet attrs, int defStyleAttr);

    public native void setView(View v, int slop, int initialDragState);


    @Override
    public native void onLayout(boolean changed, int l, int t, int r, int b);

    @Override
    public native boolean onTouchEvent(MotionEvent event);

    private native void resetPosition();

    public native void setClickListener(ClickListener listener);

    public native int dpToPx(Context context, float dp);
}
