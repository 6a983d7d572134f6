/*
 * PureGlove subclass holding one RectF named arcBounds. It overrides init, an x,y lookup that
 * returns a bury.ObleTro.CarTouch_2, two int getters and three void hooks, all of them native.
 */
package stake.hi.fee;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import bury.ObleTro.CarTouch_2;


import potentially.incorporate.crash.inspire.PureGlove;

public class QuietTent extends PureGlove {
    static {
        s.O0000oO0(1922, QuietTent.class);
        ma.O0000oO0_1922_100(QuietTent.class);
    }
    /**
     * Created once per instance, when the object is built. A new RectF starts with all four sides
     * at 0.
     */
    public RectF arcBounds = new RectF();

    /**
     * The constructors only forward to PureGlove. arcBounds is still allocated, because field
     * initializers run right after super returns.
     */
    public QuietTent(Context context) {
        super(context);
    }

    public QuietTent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuietTent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public native void init();

    @Override
    public native CarTouch_2 ooOOOO(float x, float y);

    @Override
    public native int o00oOoo();

    @Override
    public native int o0o0ooOo();

    @Override
    public native void gW();

    @Override
    public native void gX();

    @Override
    public native void gY();
}
