package partner.medium.CarTouch.StatisticsParticipant;

/**
 * A part of a chart marker's setup.
 */
public class StatisticsParticipant_2 {
}
