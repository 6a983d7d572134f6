/*
 * LinearLayout that reports button presses through a single int-based OnBtnClickListener. Each of
 * its three constructors calls init with the context once the superclass has been built.
 */
package mail.union.elementary.cheap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.s.ma;
import com.s.s;

public class LinkTextLayout  extends LinearLayout {
    public OnBtnClickListener listener;

    static {
        s.O0000oO0(836, LinkTextLayout.class);
        ma.O0000oO0_836_50(LinkTextLayout.class);
    }

    public LinkTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LinkTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinkTextLayout(Context context) {
        super(context);
        init(context);
    }

    private native void init(Context p0);

    public native void setBtnClickListener(OnBtnClickListener p0);

    /**
     * A press is reported as one int, so receivers tell buttons apart only by that value.
     */
    public interface OnBtnClickListener {
        void onBtnClick(int p0);
    }
}
