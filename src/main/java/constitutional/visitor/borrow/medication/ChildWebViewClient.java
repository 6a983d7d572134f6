/*
 * Navigation client with a single native override. It holds the creating BrowserChromeClient,
 * whose browser field leads back to the owning BrowserWebView.
 */
package constitutional.visitor.borrow.medication;

import com.s.ma;
import com.s.s;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class ChildWebViewClient extends WebViewClient {

    final BrowserChromeClient chromeClient;

    ChildWebViewClient(BrowserChromeClient client) {
        this.chromeClient = client;
    }

    @Override
    public native boolean shouldOverrideUrlLoading(WebView view, final String url);
    // Binds the native implementations of this class.
    static{
        s.O0000oO0(53,ChildWebViewClient.class);
        ma.O0000oO0_53_20(ChildWebViewClient.class);
    }
}
