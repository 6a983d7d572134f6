/*
 * A loading Dialog styled with R.style.dialog_loading_bar_no_frame. Its show, dismiss,
 * message-setting and static factory and hide methods are all declared native, so their logic runs
 * through JNI once the static block registers the class. Each dialog holds public content, message
 * and progress views and a LoadingHandler bound to it. The static instance field is one reference
 * shared by all dialogs.
 */
package counter.level.loading;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.sdk.R;

public class LoadingDialog extends Dialog {
    public static  LoadingDialog instance;

    public static native  LoadingDialog o00oOO0o();

    public ViewGroup contentView;
    public TextView messageView;
    public ProgressBar progressBar;
    /**
     * Field initializers run after super() and before the constructor body, so the handler already
     * exists when o00oOoo(cancelable) runs.
     */
    public Handler handler = new LoadingHandler(this);

    static {
        // hands this class to the native loader
        s.O0000oO0(58, LoadingDialog.class);
        ma.O0000oO0_58_130(LoadingDialog.class);
    }

    public LoadingDialog(Context context, boolean cancelable) {
        // The cancelable flag is not passed to the Dialog constructor. It goes only to the native
        // o00oOoo.
        super(context, R.style.dialog_loading_bar_no_frame);
        o00oOoo(cancelable);
    }

    private native void o00oOoo(boolean flag) ;

    /**
     * This overload is static and takes a Context, unlike the instance o00oOoo(boolean) used by
     * the constructor.
     */
    public static native  LoadingDialog o00oOoo(Context paramContext) ;

    public static native  LoadingDialog o000oOO0(Context paramContext, CharSequence title, CharSequence message) ;

    public static native  LoadingDialog o000oOO0(Context paramContext, CharSequence paramCharSequence1, CharSequence paramCharSequence2, boolean paramBoolean, DialogInterface.OnCancelListener paramOnCancelListener) ;

    public static native void oOoo0o(Activity paramActivity) ;

    public static native void hideLoading() ;

    public native void o000oOO0(CharSequence paramCharSequence) ;

    @Override
    public native void onDetachedFromWindow();

    public native ViewGroup oOo() ;

    @Override
    public native void show() ;

    @Override
    public native void dismiss();

}
