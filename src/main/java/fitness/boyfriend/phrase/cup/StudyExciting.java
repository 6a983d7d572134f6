/*
 * Title bar view built on GameArrange that exposes its title text, three right-hand buttons and
 * source, type and style settings as public fields other classes read and write directly. The
 * three constructors only pass through to the parent; every other method, including setTitle and
 * both setRightBtn3 forms, is native and bound in the static block.
 */
package fitness.boyfriend.phrase.cup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.s.ma;
import com.s.s;

public class StudyExciting extends romantic.fourth.elect.effort.GameArrange {
    public TextView titleText;
    public ImageView rightBtn1;
    public ImageView rightBtn2;
    public View rightBtn3;
    /**
     * Starts as "fromChart" until a caller assigns another value.
     */
    public String source = "fromChart";
    public int sourceType;
    /**
     * Starts at 0; sourceType and style also hold Java's default of 0 until set.
     */
    public int type = 0;
    public int style;

    public StudyExciting(Context context) {
        super(context);
    }

    public StudyExciting(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyExciting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public native android.view.View o000ooOo(android.content.Context context);

    public native void setTitle(String title);

    @Override
    public native void Oo000o0(boolean enable);


    private native void OO000O();

    static native void access$13100(StudyExciting titleBar);


    @Override
    public native int oO0O00Oo();

    /**
     * Two overloads set the third right button's icon, this one from a Bitmap and the other from a
     * resource id.
     */
    public native void setRightBtn3(android.graphics.Bitmap rightIcon);

    public native ImageView oooooOOo();

    public native void setRightBtn3(int resId);

    static {
        // Binds the native implementations of this class
        s.O0000oO0(145, StudyExciting.class);
        ma.O0000oO0_145_120(StudyExciting.class);
    }
}
