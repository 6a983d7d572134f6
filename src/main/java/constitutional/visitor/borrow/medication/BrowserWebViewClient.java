/*
 * Navigation client bound to one BrowserWebView. Both URL override decisions and HTTP
 * authentication requests run in native code, which can reach that browser through the final
 * field.
 */
package constitutional.visitor.borrow.medication;

import com.s.ma;
import com.s.s;

import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class BrowserWebViewClient extends WebViewClient{
    final BrowserWebView browser;


    BrowserWebViewClient(BrowserWebView webView) {
        this.browser = webView;
    }

    @Override
    public native boolean shouldOverrideUrlLoading(WebView webView, String url);

    /**
     * The handler must be either proceeded or cancelled, or the request stays pending.
     */
    @Override
    public native void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler handler, String host, String realm);
    // Binds the native implementations of this class.
    static{
        s.O0000oO0(51,BrowserWebViewClient.class);
        ma.O0000oO0_51_30(BrowserWebViewClient.class);
    }
}
