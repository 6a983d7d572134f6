package romantic.hi.ObleTro;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ChooserDialog extends android.app.Dialog {
    public ChooserDialog(android.content.Context p0) {
        super(p0);
    }
    public interface OnChooseListener {
        void o000oOO0(romantic.hi.ObleTro.ChooserDialog dialog, android.view.View view);
        void oo0Oo0o(romantic.hi.ObleTro.ChooserDialog dialog, android.view.View view);
    }
}
