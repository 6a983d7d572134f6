/*
 * A RelativeLayout that holds an ImageView and an ObjectAnimator, with setup, visibility handling,
 * detach handling and image setting implemented natively. Every constructor leads into the
 * three-argument one, which runs the native setup once with the context and the attributes.
 */
package project.frequently.wedding;

import com.s.ma;

import com.s.s;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;


public class SpinningImageLayout extends RelativeLayout {

    public ImageView avatarView;
    public ObjectAnimator spinAnimator;

    static {
        s.O0000oO0(1352, SpinningImageLayout.class);
        ma.O0000oO0_1352_90(SpinningImageLayout.class);
    }

    public SpinningImageLayout(Context context) {
        // Code-only construction passes null attributes down the chain, which then adds default
        // style 0.
        this(context, null);
    }

    public SpinningImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinningImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Setup runs only after the RelativeLayout base is fully constructed, so it can read the
        // attributes and add children.
        oooOOooO(context, attrs);
    }

    private native void oooOOooO(Context context, AttributeSet attrs);

    private native void O00OoOo0(View rootView);

    @Override
    public native void setVisibility(int visibility);

    @Override
    public native void onDetachedFromWindow();

    /**
     * One overload takes a drawable resource id and the other takes an already decoded Bitmap.
     */
    public native void setImageSrc(int resId);

    public native void setImageSrc(Bitmap bmp);
}
