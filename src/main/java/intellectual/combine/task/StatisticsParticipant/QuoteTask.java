package intellectual.combine.task.StatisticsParticipant;

/**
 * Quote task of a market screen, cached by key.
 */
public class QuoteTask {
}
