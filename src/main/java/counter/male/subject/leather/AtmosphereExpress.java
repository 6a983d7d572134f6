/*
 * A TextView subclass that keeps its text state in public fields: style, base and minimum text
 * size, prefix and suffix text, and the scaling and measured flags. Its behaviour lives in native
 * methods. Every constructor forwards to the matching TextView constructor and then calls the
 * native init with the same context. The overridden size-change, measure and setText callbacks are
 * native too, so framework layout passes and text changes all run through native code.
 */
package counter.male.subject.leather;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;


import stick.WoundMale.CarTouch.ObleTro.TextStyle;

public class AtmosphereExpress extends TextView {

    public TextStyle style;

    public float baseTextSize;
    public float minTextSize;
    /**
     * Both texts start as null, and no Java code in this class assigns them afterwards.
     */
    public String prefixText = null;
    public String suffixText = null;

    public boolean autoScale = false;
    public boolean measured = false;

    static {
        // Runs once when the class is initialized, which happens before any constructor here can
        // reach a native method.
        s.O0000oO0(64, AtmosphereExpress.class);
        ma.O0000oO0_64_110(AtmosphereExpress.class);
    }

    public AtmosphereExpress(Context context) {
        super(context);
        init(context);
    }

    public AtmosphereExpress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AtmosphereExpress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private native void init(Context context);

    public native void oo0Oo0o(CharSequence text);

    /**
     * PUBLIC METHODS
     */

    /**
     * Turns automatic text scaling on or off
     *
     * @param autoScale True - On, False - Off
     */
    public native void setAutoScaleText(boolean autoScale);

    /**
     * Set prefix text
     *
     * @param prefix Prefix text
     */
    public native void setPrefix(String prefix);

    /**
     * Set suffix text
     *
     * @param subfix Suffix text
     */
    public native void setSubfix(String subfix);

    /**
     * INNER METHODS
     */


    @Override
    public native void onSizeChanged(int w, int h, int oldw, int oldh);

    @Override
    public native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);


    /**
     * TextView's own constructor calls setText, so this override can run inside super(), before
     * init and before this class's field initializers.
     */
    @Override
    public native void setText(CharSequence text, BufferType type);

}
