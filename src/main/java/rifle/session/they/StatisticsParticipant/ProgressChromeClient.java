/*
 * Receives a WebView's load progress and page title for one WebPageActivity; both callbacks are
 * native, and the platform reports progress as an integer from 0 to 100.
 */
package rifle.session.they.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.webkit.WebChromeClient;
import android.webkit.WebView;


class ProgressChromeClient extends WebChromeClient {
    final WebPageActivity activity;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(1573, ProgressChromeClient.class);
        ma.O0000oO0_1573_30(ProgressChromeClient.class);
    }

    ProgressChromeClient(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onProgressChanged(WebView view, int newProgress);

    @Override
    public native void onReceivedTitle(WebView view, String title);

}
