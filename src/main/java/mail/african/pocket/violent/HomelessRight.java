/*
 * Clickable LinearLayout whose three constructors each call super and then the native init with
 * the same Context. Creation from code or from XML inflation therefore reaches the same setup. The
 * view is its own click listener through the native onClick.
 */
package mail.african.pocket.violent;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


public class HomelessRight extends LinearLayout implements View.OnClickListener {

    static {
        s.O0000oO0(789, HomelessRight.class);

        ma.O0000oO0_789_50(HomelessRight.class);
    }

    public TextView titleText;
    public Context mContext;

    public HomelessRight(Context context) {
        super(context);
        init(context);
    }

    public HomelessRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomelessRight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private native void init(Context context);

    @Override
    public native void onClick(View view);
}
