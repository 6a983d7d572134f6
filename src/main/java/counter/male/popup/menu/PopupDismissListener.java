/*
 * A dismiss callback for a PopupWindow. It keeps the PopupMenuWindow and the Activity it was made
 * for, so the native onDismiss can reach both.
 */
package counter.male.popup.menu;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.widget.PopupWindow;


class PopupDismissListener implements PopupWindow.OnDismissListener  {

    /**
     * Both references are final and set once in the constructor, so a new listener is needed for
     * another menu or activity.
     */
    final PopupMenuWindow manager;
    final Activity activity;

    PopupDismissListener(PopupMenuWindow manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public native void onDismiss();


    static  {
        // hands this class to the native loader
        s.O0000oO0(60, PopupDismissListener.class);
        ma.O0000oO0_60_20(PopupDismissListener.class);
    }
}
