/*
 * Custom LinearLayout for a notice with a close ImageView. Both constructors call the native init
 * with the context, so a view built in code gets the same setup as one inflated from XML through
 * the AttributeSet constructor. Setting the text and the close callback is done in native code.
 * closeCallback starts null and closeEnabled starts false.
 */
package mail.union.rice.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.s.ma;
import com.s.s;

import intellectual.left.NoticeBinding;

public class NoticeView extends LinearLayout {
    public final String label = "NoticeView";
    public Context mContext = null;
    public NoticeBinding pursuit;
    public View.OnClickListener closeCallback = null;
    public boolean closeEnabled = false;
    public ImageView closeButton;

    static {
        // Binds the native implementations of this class.
        s.O0000oO0(874, NoticeView.class);
        ma.O0000oO0_874_50(NoticeView.class);
    }

    public NoticeView(Context context) {
        super(context);
        init(context);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private native void init(Context context);

    public native void oo0OoO0o(String noticeText);

    public native void setOnClickCloseCallBack(View.OnClickListener listener);
}
