/*
 * A com.tencent.smtt WebViewClient bound to one DepositFragment that natively handles SSL errors,
 * URL-loading decisions, page start and finish, and load errors for whichever WebView it is set
 * on.
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class DepositWebViewClient extends WebViewClient {
        final DepositFragment fragment;

        static {
            s.O0000oO0(698, DepositWebViewClient.class);
            ma.O0000oO0_698_60(DepositWebViewClient.class);
        }

        DepositWebViewClient(DepositFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Under the WebViewClient contract the load stays pending until this handler's proceed()
         * or cancel() is called.
         */
        @Override
        public native void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

        /**
         * Returning true tells the WebView the URL has been handled here and must not be loaded;
         * returning false lets the WebView load it itself.
         */
        @Override
        public native boolean shouldOverrideUrlLoading(WebView view, String url);

        @Override
        public native void onPageStarted(WebView view, String url, Bitmap favicon);

        @Override
        public native void onPageFinished(WebView view, String url);

        @Override
        public native void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
    }
