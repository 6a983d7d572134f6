package mail.union.StatisticsParticipant.WoundMale;

/**
 * Listener of a URL speed check.
 */
public interface CheckResultListener {
}
