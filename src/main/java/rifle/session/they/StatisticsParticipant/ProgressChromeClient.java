package rifle.session.they.StatisticsParticipant;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Chrome client that passes load progress and page title for the activity's WebView to native
 * code. The activity is fixed at construction.
 */
class ProgressChromeClient extends WebChromeClient {
    final WebPageActivity activity;

    // binds the native method bodies of this class
    static {
        NativeLoader.registerClass(1573, ProgressChromeClient.class);
        NativeClassHooks.bindClass_1573_30(ProgressChromeClient.class);
    }

    ProgressChromeClient(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onProgressChanged(WebView view, int newProgress);

    @Override
    public native void onReceivedTitle(WebView view, String title);

}
