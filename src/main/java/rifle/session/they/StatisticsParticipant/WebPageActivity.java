package rifle.session.they.StatisticsParticipant;

import android.os.Bundle;
import android.webkit.WebView;

import com.base.act.BaseActivity;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

import freedom.then.transfer.demonstrate.PageData;

import intellectual.council.original.cause.ErrorView;

/**
 * Activity that hosts a WebView and an error view. Its layout id, view setup, data setup and
 * onCreate are all native.
 */
public class WebPageActivity extends BaseActivity {
    public PageData pageData;
    public ErrorView mErrorView;
    public WebView webView;

    public String TAG = "CanSalaryActivity";
    /**
     * Starts as an empty string, not null, so it can be read before a real address is assigned.
     */
    public String url = "";

    // binds the native method bodies of this class
    static {
        NativeLoader.registerClass(1575, WebPageActivity.class);
        NativeClassHooks.bindClass_1575_90(WebPageActivity.class);
    }

    /**
     * Static native hooks taking the activity explicitly. One of them also takes an int.
     */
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
