package constitutional.visitor.borrow.medication;

import android.content.Context;
import android.graphics.Canvas;

import com.s.NativeClassHooks;
import com.natives.NativeLoader;
import com.tencent.smtt.sdk.WebView;

/**
 * WebView created for a chrome client, for example for a new window; it keeps that client for
 * later use.
 */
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
        NativeLoader.register(52,ChildWebView.class);
        NativeClassHooks.hookNatives52_20(ChildWebView.class);
    }
}
