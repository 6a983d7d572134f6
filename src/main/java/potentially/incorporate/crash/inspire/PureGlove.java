package potentially.incorporate.crash.inspire;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the chart views (pie and bar/line charts): the three view constructors each run init(),
 * which subclasses override to set themselves up; children are laid out over the whole chart. The
 * other steps are hooks that the chart subclasses override (their bodies are native there).
 */
public class PureGlove extends ViewGroup {

    public PureGlove(Context context) {
        super(context);
        init();
    }

    public PureGlove(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PureGlove(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** Sets the chart up; run by every constructor. */
    public void init() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, top, right, bottom);
        }
    }

    public void gW() {
    }

    public void gX() {
    }

    public void gY() {
    }

    public int o00oOoo() {
        return 0;
    }

    public int o0o0ooOo() {
        return 0;
    }

    /** The chart element at a touch point, or null. */
    public Object ooOOOO(float x, float y) {
        return null;
    }

    public Object o000Oo() {
        return null;
    }

    public Object oo0000() {
        return null;
    }

    public Object oooO0O() {
        return null;
    }

    public void oOoo0o(Canvas canvas) {
    }
}
