/*
 * Dialog built on BaseDialog that holds a title and a message. Instances come from static native
 * factories that take an Activity and the text, plus optional confirm text, gravity and a
 * DialogBtnClickListener. Its settings live in public fields, and dismiss, initParam and oO00o0oo
 * override BaseDialog hooks.
 */
package intellectual.combine.CarTouch.StatisticsParticipant;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import code.fortune.StatisticsParticipant.StatisticsParticipant.DialogBtnClickListener;

import com.s.ma;
import com.s.s;

import project.frequently.majority.BaseDialog;

public class MessageDialog extends BaseDialog {

    public String title;
    public String message;
    /**
     * Defaults are cancelable true and gravity 17 unless a factory or a caller changes them before
     * the dialog is used.
     */
    public boolean cancelable = true;
    public int gravity = 17;

    // native bootstrap for this class
    static {
        s.O0000oO0(620, MessageDialog.class);
        ma.O0000oO0_620_110(MessageDialog.class);
    }

    /**
     * Only the Context goes to BaseDialog; the factories below take an Activity instead.
     */
    public MessageDialog(Context context) {
        super(context);
    }

    public native static MessageDialog OO0OOOo(Activity activity, String message);

    public native static MessageDialog o000oOO0(Activity activity, String message, DialogBtnClickListener callback);

    public native static MessageDialog o000oOO0(Activity activity, String title, String message);

    public native static MessageDialog o000oOO0(Activity activity, String title, String message, DialogBtnClickListener callback);

    public native static MessageDialog o000oOO0(Activity activity, String title, String message, String confirmMsg);

    /**
     * The only factory that accepts a confirm text, a gravity and a callback together; the shorter
     * overloads each take a subset of these.
     */
    public native static MessageDialog o000oOO0(Activity activity, String title, String message, String confirmMsg, int gravity,
            DialogBtnClickListener callback);

    public native static void oooOOooO(Activity activity, String tag);

    @Override
    public native void dismiss();

    @Override
    public native void initParam();

    @Override
    public native void oO00o0oo(View contentView);

}
