/*
 * Image view whose initialisation and press, select, colour and type setters all run in native
 * code. The two constructors that receive XML attributes store the context and then call the
 * private native initializer. The context-only constructor skips that call. Apart from their
 * initial values, no Java code here writes the public fields.
 */
package constitutional.giant.latter.software;

import com.s.ma;
import com.s.s;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;


/**
 * 增强型 ImageView
 */

public class ClickEffectImageView extends AppCompatImageView {
    public int mNormalColor;
    public int mPressedColor;
    /**
     * The type and both alphas start at zero. The two colour fields have no initializer and so
     * default to 0.
     */
    public int mType = 0;
    public float mPressedAlpha = 0f;
    public float mSelectedAlpha = 0f;

    /**
     * Each constructor assigns this right after super and before the native initializer, so the
     * field is already set when that initializer runs.
     */
    public Context context;

    public ClickEffectImageView(Context context) {
        super(context);
        this.context = context;
    }

    public ClickEffectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        o000oOO0(context, attrs);
    }

    public ClickEffectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        o000oOO0(context, attrs);
    }

    private native void o000oOO0(Context context, AttributeSet attrs);


    public native void setColorValue(int mNormalColor, int mPressedColor);

    public native void setClickType(int type);

    @Override
    public native void setPressed(boolean pressed);

    @Override
    public native void setSelected(boolean selected);
    // Binds the native implementations of this class.
    static{
        s.O0000oO0(48,ClickEffectImageView.class);
        ma.O0000oO0_48_80(ClickEffectImageView.class);
    }
}
