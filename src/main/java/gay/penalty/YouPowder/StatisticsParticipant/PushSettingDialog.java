package gay.penalty.YouPowder.StatisticsParticipant;

/**
 * Written for the hidden part with the members its callers use.
 */
public class PushSettingDialog extends android.app.Dialog {
    public PushSettingDialog(android.content.Context p0) {
        super(p0);
    }
    public interface OnResultListener {
        void onResult(gay.penalty.YouPowder.StatisticsParticipant.PushSettingDialog.NotificationItem notificationItem);
    }
    public static class NotificationItem {
    }
}
