/*
 * Shows a popup window next to an anchor view, always inflating R.layout.dialog_text whatever
 * layoutId the caller passes. The constructor builds the window through the inherited
 * initPopWindow, sizes it to its content, gives it a transparent background and routes its touches
 * to an OutsideTouchListener. Showing, click handling and window creation happen in native
 * methods.
 */
package gay.strategy.region;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.app.sdk.R;

public class AnchoredPopup extends counter.male.popup.menu.PopupMenuWindow
        implements View.OnClickListener {
    public int anchorId;

    static {
        s.O0000oO0(567, AnchoredPopup.class);
        ma.O0000oO0_567_50(AnchoredPopup.class);
    }

    public AnchoredPopup(Activity act, View anchor, int layoutId,
            occupy.given.ObleTro.ObleTro.ObleTro_2 cb) {
        // Holds the caller's layoutId, which is otherwise unused here because initPopWindow is
        // given R.layout.dialog_text.
        anchorId = layoutId;
        // Must run first: it sets up the popWindow that the following lines configure.
        initPopWindow(act, anchor, R.layout.dialog_text, cb);
        popWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A drawable background lets the window receive touches that fall outside its content,
        // which the interceptor below can then handle.
        popWindow.setBackgroundDrawable(ContextCompat.getDrawable(act, R.color.transparent));
        popWindow.setTouchable(true);
        popWindow.setTouchInterceptor(new OutsideTouchListener(this));
    }

    @Override
    public native void show();
    @Override
    public native void onClick(View v);
    @Override
    public native void createPopWindow(View anchor);
    public native void o0o0ooOo(View view);
}
