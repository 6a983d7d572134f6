/*
 * Chrome client for a BrowserWebView whose callbacks are all native: title changes, JavaScript
 * alert, confirm and prompt dialogs, file choosers, new-window requests and fullscreen custom
 * views. It keeps the browser it was built for, plus three public fields typed as a view, its
 * callback and a container.
 */
package constitutional.visitor.borrow.medication;

import com.s.ma;
import com.s.s;

import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class BrowserChromeClient extends WebChromeClient {
    public View customView;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public View videoContainer;
    /**
     * This is final and set once. BrowserWebView passes itself here from a field initializer,
     * which runs before that browser's constructor body has finished.
     */
    final BrowserWebView browser;

    BrowserChromeClient(BrowserWebView webView) {
        this.browser = webView;
    }

    @Override
    public native void onReceivedTitle(WebView webView, String title);

    @Override
    public native void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);

    /**
     * Under the WebChromeClient contract, returning true means this client handles the dialog and
     * must confirm or cancel the JsResult itself.
     */
    @Override
    public native boolean onJsAlert(WebView webView, String url, String message, JsResult result);


    @Override
    public native boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);


    @Override
    public native void onHideCustomView();

    @Override
    public native boolean onJsConfirm(WebView webView, String url, String message, JsResult result);

    @Override
    public native boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result);

    /**
     * Under the contract, returning true commits to supplying a new WebView through resultMsg.
     * ChildWebView and ChildWebViewClient both take this client in their constructors.
     */
    @Override
    public native boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg);

    /**
     * The platform expects the callback to be kept and invoked later to leave fullscreen, which
     * ties this method to onHideCustomView.
     */
    @Override
    public native void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback);
    // Binds the native implementations of this class.
    static{
        s.O0000oO0(54,BrowserChromeClient.class);
        ma.O0000oO0_54_100(BrowserChromeClient.class);
    }
}
