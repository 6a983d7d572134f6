package stake.owe.StatisticsParticipant.CarTouch;

/**
 * Chart listener a chart holds.
 */
public class StatisticsParticipant_2 {
}
