package rifle.StatisticsParticipant;

/**
 * Callback of a detail screen's dialog.
 */
public class DialogCallBack {
}
