package toe.CarTouch.CarTouch.StatisticsParticipant;

/**
 * The view port of a pie chart, handed to its renderer.
 */
public class StatisticsParticipant_2 {
}
