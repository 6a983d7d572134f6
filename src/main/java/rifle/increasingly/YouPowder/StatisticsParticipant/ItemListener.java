package rifle.increasingly.YouPowder.StatisticsParticipant;

/**
 * Listener of a push message list's items.
 */
public class ItemListener {
}
