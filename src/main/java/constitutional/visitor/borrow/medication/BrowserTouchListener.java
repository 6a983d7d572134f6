/*
 * Touch listener that BrowserWebView attaches to its inner view in the attribute constructor. The
 * native onTouch reaches the owning browser through the final field.
 */
package constitutional.visitor.borrow.medication;

import com.s.ma;
import com.s.s;

import android.view.MotionEvent;
import android.view.View;


class BrowserTouchListener implements View.OnTouchListener {

    final BrowserWebView browser;


    BrowserTouchListener(BrowserWebView webView) {
        this.browser = webView;
    }

    /**
     * Returning true consumes the event, so the view's own touch handling does not receive it.
     */
    @Override
    public native boolean onTouch(View view, MotionEvent event);
    // Binds the native implementations of this class.
    static{
        s.O0000oO0(55,BrowserTouchListener.class);
        ma.O0000oO0_55_20(BrowserTouchListener.class);
    }
}
