package rifle.increasingly.CarTouch.StatisticsParticipant;

/**
 * An order of the position list.
 */
public class OrderItem {
}
