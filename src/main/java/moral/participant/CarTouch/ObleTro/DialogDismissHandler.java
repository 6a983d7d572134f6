/*
 * Dismiss listener that keeps a final TwoPanelFragment reference. When a BaseDialog is dismissed,
 * the native onDismissed receives that dialog and can act on the stored fragment.
 */
package moral.participant.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;


class DialogDismissHandler implements freedom.exist.CarTouch.ObleTro.OnDialogDismissListener {
    final TwoPanelFragment owner;

    static {
        s.O0000oO0(950, DialogDismissHandler.class);
        ma.O0000oO0_950_20(DialogDismissHandler.class);
    }

    DialogDismissHandler(TwoPanelFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public native void onDismissed(project.frequently.majority.BaseDialog dialog);
}
