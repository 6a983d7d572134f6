/*
 * An abstract Dialog that keeps its host FragmentActivity, view fields for the title bar, message,
 * icon, buttons and a ViewStub, and listener fields for the buttons and for dismissal. Setup,
 * showing, dismissing and click handling are native. setMargins and withDismissListener return a
 * BrushLetter, so calls can be chained.
 */
package project.frequently.majority;

import com.s.s;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.sdk.R;
import com.s.NativeClassHooks;

import numerous.cope.only.word.RepresentationScandal;

/**
 * Dialog base class. Subclasses supply initParam and oO00o0oo (content ready), and most dialog behaviour is
 * native.
 */
public abstract class BrushLetter extends Dialog implements View.OnClickListener {
    /**
     * One static slot shared by every subclass, read through the native getInstance.
     */
    public static BrushLetter instance;
    public FragmentActivity activity;
    public View buttonBar = null;
    /**
     * Starts true, as does visible; gravity starts at 0 and padding starts null.
     */
    public boolean cancelable = true;
    public View contentView;
    public freedom.exist.CarTouch.ObleTro.OnDismissListener dismissListener = null;
    public int gravity = 0;
    public ImageView iconView;
    public View leftButton = null;
    public TextView messageView;
    public String messageText = null;
    public RepresentationScandal primaryScandal = null;
    public code.fortune.ObleTro.ObleTro.ObleTro_2 primaryListener = null;
    public project.insist.heritage.ObleTro_2 secondaryListener = null;
    public RepresentationScandal secondaryScandal = null;
    public ViewStub stubView = null;
    public View titleBar = null;
    public String titleText = null;
    public View rightButton = null;
    public boolean visible = true;
    public Rect padding = null;

    // Registers the native implementations of this class.
    static {
        s.O0000oO0(1316, BrushLetter.class);
        NativeClassHooks.bind1316(BrushLetter.class);
    }

    public abstract void initParam();

    public abstract void oO00o0oo(View contentView);

    public static native BrushLetter getInstance();

    public BrushLetter(Context context) {
        // Every instance uses the same fixed dialog theme from the app resources.
        super(context, R.style.dialog_loading_bar_no_frame);
        // Throws ClassCastException unless the context is a FragmentActivity.
        activity = (FragmentActivity) context;
        // Runs during this constructor, before any subclass field initializers or constructor
        // body. A subclass's own fields therefore still hold their defaults when initParam reads
        // them.
        initParam();
    }

    private native void initViews();

    public native BrushLetter setMargins(int left, int top, int right, int bottom);

    public native void setTitle(String title, boolean isDismissal);

    public native void setMessage(String message, boolean isDismissal);

    public native void setBtnClickListener(code.fortune.ObleTro.ObleTro.ObleTro_2 btnClickListener);

    public native BrushLetter withDismissListener(freedom.exist.CarTouch.ObleTro.OnDismissListener listener);

    @Override // android.app.Dialog
    public native void dismiss();

    @Override // android.app.Dialog
    public native void show();

    @Override
    public native void onClick(View v);

    public native void cancelLoading();
}
