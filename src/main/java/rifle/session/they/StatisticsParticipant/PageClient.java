/*
 * Hooks the page-load life cycle of a WebView for one WebPageActivity: page start, page finish and
 * request errors are each handled natively, with the activity at hand in a final field.
 */
package rifle.session.they.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;


class PageClient extends WebViewClient {
    final WebPageActivity activity;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(1574, PageClient.class);
        ma.O0000oO0_1574_40(PageClient.class);
    }

    PageClient(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    native public void onPageFinished(WebView view, String url);

    @Override
    native public void onPageStarted(WebView view, String url, Bitmap favicon);

    /**
     * This three-argument form is the one the platform calls from API level 23 on.
     */
    @Override
    native public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

}
