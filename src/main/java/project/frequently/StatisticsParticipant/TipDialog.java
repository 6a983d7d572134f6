/*
 * A Dialog, themed with dialog_loading_bar_trans, that shows a tip for an anchor view. Its public
 * fields hold the offsets, the views, the current state, the callbacks and a location buffer.
 * These fields are the state shared by the native methods, such as showAt, setView, setState and
 * dismiss. The package's listener classes each keep a reference to one TipDialog.
 */
package project.frequently.StatisticsParticipant;

import com.s.ma;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sdk.R;
import com.s.s;

import code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener;
import intellectual.transfer.match.explanation.TipContentView;
import rifle.useful.StatisticsParticipant.StatisticsParticipant.DismissCallBack;

public class TipDialog extends Dialog {
    public int offsetX = 0;
    public int offsetY = 0;
    public int contentWidth = 0;
    public int contentHeight = 0;
    public int margin = 0;
    public TextView titleText;
    public TipContentView contentView;
    public RelativeLayout rootLayout;
    /**
     * currentState copies STATE_DEFAULT's value when the dialog is constructed, so a later change
     * to that static does not reach dialogs that already exist.
     */
    public int currentState = TipDialog.STATE_DEFAULT;
    public boolean isShowing = false;
    public OnBtnClickListener clickCallback;
    public View anchorView;
    public View bottomView;
    public DismissCallBack dismissCallback = null;
    /**
     * The array reference is final and has two elements; the elements can still be overwritten.
     */
    public final int[] location = new int[2];
    public static int STATE_DEFAULT;
    public static int STATE_LOADING;
    public static int STATE_SUCCESS;
    public static int STATE_FAILED;
    public static int STATE_EMPTY;
    public static int STATE_TIMEOUT;
    /**
     * Styles passed to setView by the guide screens; like the STATE_ values they are non-final
     * statics with no Java initializer.
     */
    public static int STYLE_MENU;
    public static int STYLE_WALLET;

    static {
        // The class initializer passes a number and this class to s and ma before any native
        // method of this class can run.
        s.O0000oO0(1302, TipDialog.class);
        ma.O0000oO0_1302_140(TipDialog.class);
    }

    public TipDialog(Context context) {
        super(context, R.style.dialog_loading_bar_trans);
        // configure(false) runs inside the constructor, so each dialog is set up before a caller
        // can reach showAt or setView; false goes to the cancelable parameter.
        configure(false);
    }

    private native void configure(boolean cancelable);

    private native void initViews();

    public native void setState(int state);

    public native void showAt(View anchor, String text, int xOffset, int yOffset, boolean isDown);

    public native void setDismissCallback(DismissCallBack callback);

    @Override
    public native void dismiss();

    public native int[] getAnchorLocation();

    public native void setClickListener(OnBtnClickListener listener);

    public native void setView(View anchor, String text);

    /**
     * The setView overloads differ only in how many offsets the caller supplies.
     */
    public native void setView(View anchor, String text, int xOffset);

    public native void setView(View anchor, String text, int xOffset, int yOffset);

    private native void updateTitle(String text);

    private native void initContent();
}
