/*
 * Runnable that carries a DetailWebViewClient and a WebView, both fixed at construction, so its
 * native run always works on the pair it was created with.
 */
package fitness.discrimination.general.ObleTro;

import com.s.ma;

import com.s.s;

import com.tencent.smtt.sdk.WebView;

  class WebViewRunnable implements Runnable {
      final DetailWebViewClient client;
      final WebView view;

      static {
          s.O0000oO0(168, WebViewRunnable.class);
          ma.O0000oO0_168_20(WebViewRunnable.class);
      }

      WebViewRunnable(DetailWebViewClient client, WebView view) {
          this.client = client;
          this.view = view;
      }

      @Override
      public native void run();
  }
