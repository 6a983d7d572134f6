package romantic.ObleTro.CarTouch;

/**
 * Written for the hidden part with the members its callers use.
 */
public class TipDialog extends android.app.Dialog {
    public TipDialog(android.content.Context p0) {
        super(p0);
    }
}
