/*
 * A LinearLayout that acts as an in-layout popup, with a RelativeLayout container, a title view
 * and a caller-supplied content view. Callers pick one of the setView overloads to place content,
 * optionally with a gravity and a height, and can register a button listener through
 * setClickListener. A PopupConfig, the margins and a dismissed flag are stored as public state for
 * the native methods to read. dismiss ends the popup.
 */
package gay.strategy.cup.league;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import intellectual.transfer.match.explanation.PopupConfig;

public class PopupDialog extends LinearLayout {
    /**
     * Gravity choices passed to setView; they have no initializer here, so their values come from
     * wherever they are assigned.
     */
    public static int GRAVITY_TOP;
    public static int GRAVITY_BOTTOM;
    public static int GRAVITY_LEFT;
    public static int GRAVITY_RIGHT;
    public static int GRAVITY_CENTER;
    public static int GRAVITY_FULL;

    public RelativeLayout container;
    public PopupConfig proposal;
    public TextView titleView;
    public code.fortune.ObleTro.ObleTro.OnBtnClickListener clickListener;
    public int marginLeft = 0, marginTop = 0, marginRight = 0, marginBottom = 0;
    /**
     * Read when each instance is created, so it copies whatever GRAVITY_TOP holds at that moment,
     * after the static block has run.
     */
    public int defaultGravity = GRAVITY_TOP;
    public View contentView;
    /**
     * Starts false for each new dialog; it is a public field, so outside code can read it
     * directly.
     */
    public boolean dismissed = false;

    static {
        s.O0000oO0(565, PopupDialog.class);
        ma.O0000oO0_565_120(PopupDialog.class);
    }

    public PopupDialog(Context ctx, AttributeSet attrs, int defStyle) { super(ctx, attrs, defStyle); init(ctx); }
    /**
     * Chains through the two-argument constructor to the three-argument one, and each of the three
     * calls init, so init runs three times on this path.
     */
    public PopupDialog(Context ctx) { this(ctx, null); init(ctx); }
    /**
     * Passes -1 as the default style to LinearLayout, then calls init again after the
     * three-argument constructor has already run it.
     */
    public PopupDialog(Context ctx, AttributeSet attrs) { this(ctx, attrs, -1); init(ctx); }

    private native void init(Context ctx);
    private native void OOOo0O();
    public native void setView(View view, String title);
    public native void setView(View view, String title, int gravity);
    public native void setView(View view, String title, int gravity, int dialogHeight);
    private native void ooOOO00o(String t);
    public native void setClickListener(code.fortune.ObleTro.ObleTro.OnBtnClickListener l);
    private native void oOO0O0O0();
    public native void dismiss();
}
