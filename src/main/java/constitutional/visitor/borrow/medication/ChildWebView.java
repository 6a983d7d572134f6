/*
 * Web view created with a BrowserChromeClient and a Context. Drawing goes through the native
 * onDraw, which can reach the chrome client, and through that client's final field the owning
 * browser.
 */
package constitutional.visitor.borrow.medication;

import com.s.ma;
import com.s.s;

import android.content.Context;
import android.graphics.Canvas;

import com.tencent.smtt.sdk.WebView;

class ChildWebView extends WebView {

    final BrowserChromeClient chromeClient;

    ChildWebView(BrowserChromeClient client, Context context) {
        super(context);
        this.chromeClient = client;
    }

    @Override
    public native void onDraw(Canvas canvas);
    // Binds the native implementations of this class.
    static{
        s.O0000oO0(52,ChildWebView.class);
        ma.O0000oO0_52_20(ChildWebView.class);
    }
}
