package moral.participant.CarTouch.ObleTro;

import com.shell.ClassRegistry;
import com.s.NativeClassHooks;

/**
 * Tells the owning fragment when a dialog has been dismissed.
 */
class DialogDismissHandler implements freedom.exist.CarTouch.ObleTro.OnDialogDismissListener {
    final TwoPanelFragment owner;

    static {
        ClassRegistry.register(950, DialogDismissHandler.class);
        NativeClassHooks.registerNatives950_20(DialogDismissHandler.class);
    }

    DialogDismissHandler(TwoPanelFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public native void onDismissed(project.frequently.majority.BaseDialog dialog);
}
