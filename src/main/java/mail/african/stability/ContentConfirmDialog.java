/*
 * Builds a confirmation dialog on BaseDialog from content text, a subtitle and a showCancel flag,
 * and reports button presses to an OnBtnClickListener. The constructor only stores these values
 * for the native initParam and view hooks. The static oo0Oo0o takes an Activity in place of a
 * Context and has no showCancel flag.
 */
package mail.african.stability;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.s.ma;
import com.s.s;

import project.frequently.majority.BaseDialog;

/**
 * Implementing View.OnClickListener lets the dialog itself be set as the click handler of its own
 * views.
 */
public class ContentConfirmDialog extends BaseDialog implements View.OnClickListener {

    public code.fortune.ObleTro.ObleTro.OnBtnClickListener listener;
    public String mContent;
    public String subTitle;
    public boolean showCancel;
    public TextView tvConfirm;

    static {
        s.O0000oO0(806, ContentConfirmDialog.class);
        ma.O0000oO0_806_50(ContentConfirmDialog.class);
    }

    public static native void oo0Oo0o(Activity activity, String content, String subTitle,
            code.fortune.ObleTro.ObleTro.OnBtnClickListener listener);

    public ContentConfirmDialog(Context context, boolean showCancel, String mContent, String subTitle,
            code.fortune.ObleTro.ObleTro.OnBtnClickListener listener) {
        super(context);
        this.showCancel = showCancel;
        this.mContent = mContent;
        this.subTitle = subTitle;
        this.listener = listener;
    }

    @Override
    public native void initParam();

    @Override
    public native void oO00o0oo(View view);

    @Override
    public native void onClick(View view);
}
