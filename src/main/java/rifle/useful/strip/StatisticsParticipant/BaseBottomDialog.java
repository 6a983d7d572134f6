/*
 * An abstract Dialog base for bottom sheets that keeps a BottomSheetBehavior, a mode, a window
 * Rect, a ViewStub, a root view, a button listener, an HttpHelper and a DialogCallback in public
 * fields. The one-argument constructor applies the bottom animation style, casts the context to
 * FragmentActivity, then calls initParam and two native setup steps in that order.
 */
package rifle.useful.strip.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.FragmentActivity;

import code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener;

import com.app.sdk.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import freedom.exist.CarTouch.StatisticsParticipant.DialogCallback;

import project.insist.heritage.HttpHelper;

public abstract class BaseBottomDialog extends Dialog {
    public BottomSheetBehavior sheetBehavior;
    public int mode = 0;
    public Rect rectWindow = null;
    public ViewStub stub = null;
    public View root = null;
    public OnBtnClickListener listener = null;
    public HttpHelper httpHelper = null;
    public DialogCallback callback = null;
    public FragmentActivity atys;

    static {
        s.O0000oO0(1742, BaseBottomDialog.class);
        ma.O0000oO0_1742_110(BaseBottomDialog.class);
    }

    public BaseBottomDialog(Context context) {
        super(context, R.style.BottomAnimDialogStyle);
        // The cast throws ClassCastException unless the context is a FragmentActivity.
        atys = (FragmentActivity) context;
        // initParam is abstract and runs from this constructor, so a subclass's override executes
        // before that subclass's own field initialisers have run.
        initParam();
        OoOO0o0();
        oooooOO();
    }

    /**
     * This constructor skips the cast and all three setup calls, leaving atys null.
     */
    public BaseBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public native void OoOO0o0();

    @Override
    public native void dismiss();

    public abstract void initParam();

    public native void o0OOO00O(View contentView);

    public abstract void bindView(View root);

    public native BaseBottomDialog oo0Oo0o(DialogCallback callback);

    public native void oooo0o0();

    public native void oooooOO();

    @Override
    public native void show();
}
