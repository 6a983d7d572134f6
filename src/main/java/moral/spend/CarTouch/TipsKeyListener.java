/*
 * Key listener that HighlightTipsDialog installs on itself. It keeps that dialog, and onKey
 * returns whether the key event was consumed, which decides whether the dialog's default key
 * handling still runs.
 */
package moral.spend.CarTouch;

import com.s.ma;

import com.s.s;

import android.content.DialogInterface;
import android.view.KeyEvent;


class TipsKeyListener implements DialogInterface.OnKeyListener {
    final HighlightTipsDialog dialog;

    static {
        s.O0000oO0(1024, TipsKeyListener.class);
        ma.O0000oO0_1024_20(TipsKeyListener.class);
    }

    TipsKeyListener(HighlightTipsDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public native boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event);
}
