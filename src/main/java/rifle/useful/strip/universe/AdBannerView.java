/*
 * A LinearLayout banner holding an AdContentView, a close ImageView, a close-enabled flag and an
 * optional close listener. Both constructors set the same defaults and then call the native init
 * with the given context.
 */
package rifle.useful.strip.universe;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;


import intellectual.left.AdContentView;

public class AdBannerView extends LinearLayout {

    public AdContentView adView;
    public ImageView closeButton;
    public final String logTag;
    public Context mContext;
    public boolean closeEnabled;
    public View.OnClickListener closeListener;

    static {
        s.O0000oO0(1752, AdBannerView.class);
        ma.O0000oO0_1752_60(AdBannerView.class);
    }

    public AdBannerView(Context context) {
        super(context);
        // logTag is final, so every constructor must assign it; both use the same literal.
        logTag = "MissGod";
        // mContext is set to null here even though a context was passed in; init receives that
        // context directly as its argument.
        mContext = null;
        closeEnabled = false;
        closeListener = null;
        init(context);
    }

    public AdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        logTag = "MissGod";
        mContext = null;
        closeEnabled = false;
        closeListener = null;
        init(context);
    }

    private native void init(Context context);

    public native boolean gl();

    public native void o0OOo0Oo(String content, int layoutType);

    public native void setOnClickCloseCallBack(View.OnClickListener listener);
}
