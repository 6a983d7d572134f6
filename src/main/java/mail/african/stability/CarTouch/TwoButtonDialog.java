/*
 * Shows a dialog built on BaseDialog with a title, content text and two buttons whose labels come
 * from the constructor. The button result reaches the caller as a boolean through
 * OnResultListener.OnResult. The constructor only stores its arguments. Setting up views and
 * handling clicks are native overrides of BaseDialog hooks.
 */
package mail.african.stability.CarTouch;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.s.ma;
import com.s.s;

import project.frequently.majority.BaseDialog;

public class TwoButtonDialog extends BaseDialog {

    public TextView tvTitle;
    public TextView tvLeftButton;
    public TextView tvRightButton;
    public String title;
    public String content;
    public String subTitleLeft;
    public String subTitleRight;
    public TextView tvContent;
    public OnResultListener listener;

    static {
        s.O0000oO0(808, TwoButtonDialog.class);
        ma.O0000oO0_808_40(TwoButtonDialog.class);
    }

    public TwoButtonDialog(Context context, String title, String content, String subTitleLeft, String subTitleRight, OnResultListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.subTitleLeft = subTitleLeft;
        this.subTitleRight = subTitleRight;
        this.listener = listener;
        // Points the inherited clickListener field at this dialog, so clicks routed through that
        // field reach this class's onClick override.
        clickListener = this;
    }

    @Override
    public native void initParam();

    @Override
    public native void oO00o0oo(View view);

    @Override
    public native void onClick(View view);

    public interface OnResultListener {
        void OnResult(boolean result);
    }
}
