package pack.StatisticsParticipant;

/**
 * Adapter of an order list.
 */
public class OrderAdapter {
}
