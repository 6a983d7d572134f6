/*
 * Activity that hosts a WebView page and uses a progress helper, a network error view and an HTTP
 * utility. Page state (URL, titles, index, load and error flags, URL list) is kept in public
 * fields, and the helper classes in this package hold the activity as their participant. The
 * nested WebViewClient and WebChromeClient subclasses receive load, error, SSL and progress
 * events. Two JavaScript interface objects expose openImage, readImageUrl and toAppPage to page
 * scripts. A Handler and a Timer provide message-driven and scheduled work, and the lifecycle
 * methods are native.
 */
package moral.solid.boundary;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.act.BaseActivity;
import com.base.common.ConfigHttpUtil;
import com.base.libs.DataItemDetail;

import freedom.then.transfer.demonstrate.PageData;

import intellectual.council.original.cause.NetErrorView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import project.frequently.complain.ProgressHelper;

import romantic.YouPowder.CarTouch.StatisticsParticipant.PageListener;

public class WebHomeActivity extends BaseActivity {
    public static String TAG;
    public ProgressHelper progressHelper;
    public NetErrorView mErrorView;
    public ConfigHttpUtil httpUtil;
    public DataItemDetail itemDetail;

    /**
     * Reference to this activity, so nested inner classes and helpers can reach it as an Activity
     * without qualifying this.
     */
    public Activity activity = this;
    /**
     * Created together with the activity; a java.util.Timer keeps its own thread until it is
     * cancelled, and tasks scheduled on it run off the UI thread.
     */
    public Timer timer = new Timer();
    public boolean[] checkedFlags;
    public PageListener participantListener;
    public WebView webView;
    public TimerTask refreshTask;
    /**
     * The title, subtitle and description start as empty strings, while pageUrl starts as null
     * until it is assigned.
     */
    public String pageUrl, pageTitle = "", pageSubtitle = "", pageDesc = "";
    public int pageIndex;
    public ArrayList<String> urlList = new ArrayList<>();
    /**
     * Both flags start false for each new activity instance.
     */
    public boolean isLoaded = false, isError = false;

    public PageData pageInfo;

    /**
     * Created during field initialisation, so it exists before onCreate; the default Handler
     * constructor binds it to the Looper of the thread that constructs the activity.
     */
    public Handler handler = new WebHomeHandler(this);

    static {
        s.O0000oO0(1008, WebHomeActivity.class);
        ma.O0000oO0_1008_270(WebHomeActivity.class);
    }

    @Override
    public native void initLayoutView();

    private native void O0oO0Oo();

    @Override
    public native int getLayoutView();

    @Override
    public native void initViewData();

    private native void OOoooo0();

    public native void oooO0O(View sender);

    private native void o0oo0oO0();

    @Override
    public native void destroy();

    public native void o000o00o();

    private native void oO0OO0();

    private native void oo0oO0OO();

    @Override
    public native void finish();

    public native void ooO0oOOO();

    private native void oOOooOoo(int loadProgress);

    private native ArrayList<String> oOoO0OOO();

    public class ImageJsInterface {

        public Context context;

        static {
            s.O0000oO0(1004, ImageJsInterface.class);
            ma.O0000oO0_1004_30(ImageJsInterface.class);
        }

        public ImageJsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public native void openImage(String imageUrl);

        @JavascriptInterface
        public native void readImageUrl(String img);
    }

    /**
     * Second bridge object that gives page script a single entry point, toAppPage, which takes a
     * page identifier string.
     */
    public class AppJsInterface {

        static {
            s.O0000oO0(1003, AppJsInterface.class);
            ma.O0000oO0_1003_20(AppJsInterface.class);
        }

        public AppJsInterface() {
        }

        @JavascriptInterface
        public native void toAppPage(String appPage);
    }

    /**
     * WebChromeClient subclass; onProgressChanged receives load progress as a value from 0 to 100.
     */
    public class PageChromeClient extends WebChromeClient {

        static {
            s.O0000oO0(1007, PageChromeClient.class);
            ma.O0000oO0_1007_20(PageChromeClient.class);
        }

        @Override
        public native void onProgressChanged(WebView view, int newProgress);
    }

    /**
     * Non-static inner class, so each instance needs an enclosing WebHomeActivity. Returning true
     * from shouldOverrideUrlLoading stops the WebView from loading that URL itself.
     */
    public class PageWebViewClient extends WebViewClient {

        static {
            s.O0000oO0(1006, PageWebViewClient.class);
            ma.O0000oO0_1006_50(PageWebViewClient.class);
        }

        @Override
        public native void onPageFinished(WebView view, String loadUrl);

        @Override
        public native boolean shouldOverrideUrlLoading(WebView webView, String url);

        @Override
        public native void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

        @Override
        public native void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);
    }

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onDetachedFromWindow();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onDestroy();
}
