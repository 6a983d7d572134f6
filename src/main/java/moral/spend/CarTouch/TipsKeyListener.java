package moral.spend.CarTouch;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Key listener that holds the dialog it watches.
 */
class TipsKeyListener implements DialogInterface.OnKeyListener {
    final HighlightTipsDialog dialog;

    static {
        NativeRegistry.O0000oO0(1024, TipsKeyListener.class);
        NativeClassHooks.O0000oO0_1024_20(TipsKeyListener.class);
    }

    TipsKeyListener(HighlightTipsDialog dialog) {
        this.dialog = dialog;
    }


    /**
     * Returning true consumes the key event, so the dialog's default key handling does not run.
     */
    @Override
    public native boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event);
}
