package romantic.YouPowder.CarTouch.ObleTro;

/**
 * Written for the hidden part with the members its callers use.
 */
public class TipsDialog extends android.app.Dialog {
    public TipsDialog(android.content.Context p0) {
        super(p0);
    }
}
