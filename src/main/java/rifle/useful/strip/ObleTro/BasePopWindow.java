package rifle.useful.strip.ObleTro;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Base of the trading part's pop-up windows: made for an activity; the subclass sets its values
 * (initParam), binds the content view (oO00o0oo) and shows itself (oooo0o0).
 */
public abstract class BasePopWindow {

    public Activity activity;
    public PopupWindow popupWindow;

    public BasePopWindow(Activity activity) {
        this.activity = activity;
    }

    public abstract void initParam();

    public void oO00o0oo(View contentView) {
    }

    public void oooo0o0() {
    }
}
