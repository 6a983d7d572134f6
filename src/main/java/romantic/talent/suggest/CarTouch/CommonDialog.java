package romantic.talent.suggest.CarTouch;

/**
 * Written for the hidden part with the members its callers use.
 */
public class CommonDialog extends android.app.Dialog {
    public CommonDialog(android.content.Context p0) {
        super(p0);
    }
}
