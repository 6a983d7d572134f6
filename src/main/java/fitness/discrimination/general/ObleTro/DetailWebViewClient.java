/*
 * WebViewClient for the com.tencent.smtt.sdk WebView that keeps the DetailActivity it was made
 * for. The native onPageFinished runs when that WebView reports that a page has finished loading.
 */
package fitness.discrimination.general.ObleTro;

import com.s.ma;

import com.s.s;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

    class DetailWebViewClient extends WebViewClient {
        final DetailActivity activity;

        static {
            s.O0000oO0(169, DetailWebViewClient.class);
            ma.O0000oO0_169_20(DetailWebViewClient.class);
        }

        DetailWebViewClient(DetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public native void onPageFinished(WebView view, String url);
    }
