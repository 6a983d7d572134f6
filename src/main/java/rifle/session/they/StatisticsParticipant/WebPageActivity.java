/*
 * A screen built on BaseActivity around a WebView, with a NetErrorView and PageData alongside. Its
 * layout id, view setup, data setup and onCreate are all native. The url starts as an empty string
 * rather than null, and the click, page and chrome clients shown alongside each keep one instance
 * of this activity in a final field.
 */
package rifle.session.they.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.webkit.WebView;

import com.base.act.BaseActivity;

import freedom.then.transfer.demonstrate.PageData;

import intellectual.council.original.cause.NetErrorView;

public class WebPageActivity extends BaseActivity {
    public PageData pageData;
    public NetErrorView mErrorView;
    public WebView webView;

    public String TAG = "CanSalaryActivity";
    public String url = "";

    // binds the native method bodies of this class
    static {
        s.O0000oO0(1575, WebPageActivity.class);
        ma.O0000oO0_1575_90(WebPageActivity.class);
    }

    static native void access$13100(WebPageActivity activity);

    static native void access$13900(WebPageActivity activity, int value);

    private native void ooooooo0();

    @Override
    public native int getLayoutView();
    @Override
    public native void initLayoutView();
    @Override
    public native void initViewData();
    @Override
    public native void onCreate(Bundle savedInstanceState);

    private native void oOOooOoo(int value);
}
