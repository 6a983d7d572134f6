/*
 * WebView subclass that overrides drawChild natively and declares native overloads taking layout
 * edges, scroll offsets, motion events and child views. Field initializers create a
 * BrowserWebViewClient and a BrowserChromeClient bound to this instance before any constructor
 * body runs. Only the attribute constructor sets the client extension, creates the Paint, runs the
 * native setup and attaches a BrowserTouchListener. As a result, with the context-only constructor
 * paint stays null and no listener is attached.
 */
package constitutional.visitor.borrow.medication;

import com.s.ma;
import com.s.s;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

public class BrowserWebView extends WebView {
    public String currentUrl = "";

    /**
     * Because this is static, there is one value shared by all instances.
     */
    public static boolean smallWebViewEnabled;

    public Map<String, Object> extras;

    public FrameLayout container;

    public Paint paint;


    public boolean smallMode = false;
    public TextView title;

    public native void setTitle(TextView title);

    public WebViewClient viewClient = new BrowserWebViewClient(this);

    public WebChromeClient chromeClient = new BrowserChromeClient(this);

    public BrowserWebView(Context context) {
        super(context);
        setBackgroundColor(0x14e75);
    }

    public BrowserWebView(Context context, AttributeSet attr) {
        super(context, attr);
        // This is set first, so the Paint creation and native setup that follow run with the
        // extension already in place.
        setWebViewClientExtension(new occupy.CarTouch.ObleTro.BrowserClientExtension(this));
        paint = new Paint();
        // This runs after paint is assigned, so the native setup never sees it as null.
        oooo0ooO();
        // This works on the view from getView(), not on this wrapper. It is made clickable before
        // the listener is attached.
        getView().setClickable(true);
        getView().setOnTouchListener(new BrowserTouchListener(this));
    }

    private native void oooo0ooO();

    public static native void setSmallWebViewEnabled(boolean isSmallWebViewEnabled);

    @Override
    public native boolean drawChild(Canvas canvas, View child, long drawingTime);

    public native void o000oOO0(FrameLayout frameLayout);

    public native boolean oo0Oo0o(MotionEvent event, View child);

    public native boolean oooOOooO(MotionEvent event, View child);

    /**
     * Several overloads share the name o000oOO0 and differ only in their parameter lists. Changing
     * the argument types at a call site can quietly select a different method.
     */
    public native boolean o000oOO0(int l,int t,int r,int b,int scrollX,int scrollY,int oldl,int oldt,boolean changed,View child);

    public native void o000oOO0(int x,int y,boolean scrollTo,boolean changed,View child);

    public native void o000oOO0(int l,int t,int r,int b,View child);


    public native void ooOOOO(View child);

    public native boolean o000oOO0(MotionEvent motionEvent, View child);

    private native boolean OO0OOOo(String fromUrl, String toUrl);

    private native boolean oooOo0O(String url);

    /**
     * These package-private statics take the instance plus the same parameters as the private
     * oooOo0O and OO0OOOo. Other classes in this package can call them, whereas the private pair
     * can only be called from inside BrowserWebView.
     */
    static native boolean access$13100(BrowserWebView webView, String url);

    static native boolean access$13900(BrowserWebView webView, String fromUrl, String toUrl);
    // Binds the native implementations of this class.
    static {
        s.O0000oO0(56,BrowserWebView.class);
        ma.O0000oO0_56_180(BrowserWebView.class);
    }
}
