package occupy.CarTouch.ObleTro;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;

import constitutional.visitor.borrow.medication.BrowserWebView;

/** The X5 client extension of the in-app browser: X5's default handling, kept with its web view. */
public class BrowserClientExtension extends ProxyWebViewClientExtension {

    public final BrowserWebView webView;

    public BrowserClientExtension(BrowserWebView webView) {
        this.webView = webView;
    }
}
