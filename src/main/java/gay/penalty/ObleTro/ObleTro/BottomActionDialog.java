/*
 * Bottom-sheet dialog that can show a title, amounts, text, an icon and left and right buttons,
 * with a BottomSheetBehavior driving the sheet and SheetCallback and ActionClickListener reporting
 * back to it. The constructor stores the context, type and content view, then runs two native
 * setup steps. Button results go to the callback registered through setBtnClick. Most view fields
 * are plain references whose wiring happens natively.
 */
package gay.penalty.ObleTro.ObleTro;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.sdk.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.s.ma;
import com.s.s;

import project.insist.ViewHelper;

public class BottomActionDialog extends Dialog implements View.OnClickListener {
    public View sheetRoot;
    public View bottomSheetLayout;
    public View maskView;
    public View anchorView;
    public code.fortune.ObleTro.ObleTro.BtnClickCallback clickCallback;
    public intellectual.smart.CarTouch.ObleTro.SheetHelper sheetHost;
    public RelativeLayout topLayout;
    public TextView titleText;
    public TextView subtitleText;
    public TextView contentText;
    public ImageView closeIcon;
    public TextView amountText;
    public TextView unitText;
    public TextView descText;
    public TextView tipText;
    public TextView leftText;
    public TextView rightText;
    public ImageView iconImage;
    public TextView nameText;
    public TextView timeText;
    public View topLine;
    public View bottomLine;
    public TextView hintText;
    public View leftButton;
    public View rightButton;
    public BottomSheetBehavior bottomSheetBehavior;
    public ViewHelper expectHelper;
    /**
     * Starts null and is set in the constructor before any setup step runs.
     */
    public Context context = null;
    public View rootView = null;
    public View innerView = null;
    public FragmentActivity activity;
    public int dialogType;
    public View contentView;

    // Registers this class with the native runtime
    static {
        s.O0000oO0(506, BottomActionDialog.class);
        ma.O0000oO0_506_130(BottomActionDialog.class);
    }

    /**
     * The context must be a FragmentActivity, or the cast below throws ClassCastException before
     * the dialog exists. Every field is assigned before OoOO0o0 and oooooOO run, so both steps can
     * already read the context, the type and the content view.
     */
    public BottomActionDialog(Context context, View view, int type) {
        // The dialog is built with the BottomAnimDialogStyle2 theme rather than the platform
        // default.
        super(context, R.style.BottomAnimDialogStyle2);
        this.activity = (FragmentActivity) context;
        this.context = context;
        this.dialogType = type;
        this.contentView = view;
        this.OoOO0o0();
        this.oooooOO();
    }

    public native void O0oOo(boolean enabled);

    public native void Oo000o0(boolean enabled);

    public native void Oo0OoOo(int type);

    public native void OoOO0o0();

    public native boolean o0OO0OO0(boolean state);

    public native void o0OOO00O(View view);

    public native void oO00o0oo(View view);

    @Override
    public native void onClick(View view);

    public native void ooO0oOo();

    public native void oooooOO();

    /**
     * Stores the target for button clicks; if none is set, the dialog has nowhere to report them.
     */
    public native void setBtnClick(code.fortune.ObleTro.ObleTro.BtnClickCallback callback);

    @Override
    public native void show();
}
