/*
 * Composite row view built on RelativeLayout. Each constructor runs the standard super call,
 * stores the Context, and then calls the native o000oOO0 to set up its children. Public view and
 * option fields are exposed, so the native setters for checked state, visibility and text can
 * update them. The view is its own click listener, so one onClick can serve every child it is
 * attached to.
 */
package freedom.be.silver.leadership;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import rifle.increasingly.CarTouch.StatisticsParticipant.StatisticsParticipant_2;

public class FixStudio extends RelativeLayout implements View.OnClickListener {

    public rifle.increasingly.CarTouch.StatisticsParticipant.StatisticsParticipant_2 leftOption;
    public StatisticsParticipant_2 rightOption;

    public ImageView radioIcon;
    public Context context;
    public ViewGroup container;
    public com.base.libs.DataItemDetail item;

    private native void o000oOO0(Context context);

    /**
     * The Context is stored before o000oOO0 runs, so the setup can read this.context. All three
     * constructors keep this order.
     */
    public FixStudio(Context context) {
        super(context);
        this.context = context;
        o000oOO0(context);
    }

    public FixStudio(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        o000oOO0(context);

    }

    public FixStudio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        o000oOO0(context);

    }

    private native void OO0OO0O();

    public native void O00O0O00(boolean checked);

    public native void O00oo0O();

    private native void oOO0OOoO(String text);

    public native void O0OOooo();

    public native void O0Oooo0();

    public native void Oo0O0OO(boolean visible);

    public native void o0OooOOo();

    @Override
    public native void onClick(View v);

    /**
     * These fields have no initialiser. They hold null until assigned, and code using them must
     * run after the setup has filled them.
     */
    public ImageView leftIcon, rightIcon;
    public TextView titleView, subtitleView, amountView, rateView, tagView, descView, hintView, statusView, priceView, extraView, actionView;

    static {
        s.O0000oO0(312, FixStudio.class);
        ma.O0000oO0_312_130(FixStudio.class);
    }
}
