package counter.male.popup.menu;

import android.app.Activity;
import android.widget.PopupWindow;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

class PopupDismissListener implements PopupWindow.OnDismissListener  {

    /**
     * Keeps the popup owner and the activity for the native onDismiss. Holding the activity keeps
     * it reachable while this listener is.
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
        NativeLoader.O0000oO0(60, PopupDismissListener.class);
        NativeClassHooks.O0000oO0_60_20(PopupDismissListener.class);
    }
}
