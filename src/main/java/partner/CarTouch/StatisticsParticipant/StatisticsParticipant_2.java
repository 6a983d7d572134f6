package partner.CarTouch.StatisticsParticipant;

/**
 * The listener of a chart marker.
 */
public class StatisticsParticipant_2 {
}
