package romantic.StatisticsParticipant.CarTouch;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ShareDialog extends android.app.Dialog {
    public ShareDialog(android.content.Context p0) {
        super(p0);
    }
}
