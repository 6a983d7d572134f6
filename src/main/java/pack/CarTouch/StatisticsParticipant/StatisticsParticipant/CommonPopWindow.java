package pack.CarTouch.StatisticsParticipant.StatisticsParticipant;

import android.widget.PopupWindow;

/**
 * Pop-up window of a screen; the screen hides it when it is destroyed.
 */
public class CommonPopWindow extends PopupWindow {

    public void hidden() {
        if (isShowing()) {
            dismiss();
        }
    }
}
