package rifle.useful.StatisticsParticipant.StatisticsParticipant;

/** Told when a tip dialog has been dismissed. */
public interface DismissCallBack {
    void onDismiss();
}
