/*
 * RelativeLayout showing a countdown with three countdown text views and a title. It has a
 * CountDownTimer slot that starts null and an int type that starts at 1. Each constructor stores
 * the context first, then runs the attribute step when an AttributeSet is given, and then runs the
 * native context setup. This order lets that setup rely on the context field and on whatever the
 * attribute step set.
 */
package fitness.discrimination.general.waste;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


public class CountdownView extends RelativeLayout {
    public TextView tvCountdown1, tvCountdown2,tvCountdown3,tvTitle;
    public LayoutInflater inflater;
    public View contentView;
    public String TAG = "CountdownView";
    public CountDownTimer countDownTimer = null;
    public int type = 1;
    public Context context;

    static {
        s.O0000oO0(172, CountdownView.class);
        ma.O0000oO0_172_80(CountdownView.class);
    }

    public native void o000oOO0(long timeInMillis);
    public native void setTitle(String title);

    /**
     * With no AttributeSet, the attribute step is skipped and only the context setup runs.
     */
    public CountdownView(Context context) {
        super(context);
        this.context = context;
        o000oOO0(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        OO0OOOo(attrs);
        o000oOO0(context);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        OO0OOOo(attrs);
        o000oOO0(context);
    }

    private native void OO0OOOo(AttributeSet attrs);
    private native void o000oOO0(Context context);
    public native void OoOooO0();
    
}
