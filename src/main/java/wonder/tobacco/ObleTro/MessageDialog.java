/*
 * Dialog using the dialog_loading_bar_no_frame style that keeps the host activity, a click
 * listener, and text views for the title, message and confirm button. onStart, o0o0OO0o and the
 * private helpers are native.
 */
package wonder.tobacco.ObleTro;

import com.s.s;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.sdk.R;
import com.s.NativeClassHooks;

public class MessageDialog extends Dialog {
    public FragmentActivity activity;
    public DialogInterface.OnClickListener listener;
    public TextView confirmView;
    public TextView messageView;
    public TextView titleView;

    public MessageDialog(Activity activity, DialogInterface.OnClickListener onClickListener) {
        super(activity, R.style.dialog_loading_bar_no_frame);
        // The cast throws ClassCastException unless the passed Activity is a FragmentActivity, so
        // callers must pass one.
        this.activity = (FragmentActivity) activity;
        this.listener = onClickListener;
        // initParam is called only after activity and listener are assigned, so it can read both.
        initParam();
    }

    @Override // android.app.Dialog
    public native void onStart();

    public native void o0o0OO0o(String title, String content);

    // Binds this class's native methods
    static {
        s.O0000oO0(2171, MessageDialog.class);
        NativeClassHooks.bind2171(MessageDialog.class);
    }

    private native void initParam();
    private native void oO00o0oo(View view);
}
