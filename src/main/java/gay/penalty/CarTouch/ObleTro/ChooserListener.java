/*
 * Passes both choose callbacks of a ChooserDialog on to a FeedbackActivity. The class holds only
 * that activity. The two callback bodies are native, and each one receives the dialog and the view
 * that raised the event.
 */
package gay.penalty.CarTouch.ObleTro;

import android.view.View;

import com.s.ma;
import com.s.s;

class ChooserListener implements romantic.hi.ObleTro.ChooserDialog.OnChooseListener {
    /**
     * Assigned once in the constructor and never reassigned; this is the only instance state the
     * native callbacks can reach through this object.
     */
    final FeedbackActivity activity;

    // Registers this class with the native runtime
    static {
        s.O0000oO0(509, ChooserListener.class);
        ma.O0000oO0_509_30(ChooserListener.class);
    }

    ChooserListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void o000oOO0(romantic.hi.ObleTro.ChooserDialog dialog, View view);

    @Override
    public native void oo0Oo0o(romantic.hi.ObleTro.ChooserDialog dialog, View view);
}
