package partner.WoundMale.StatisticsParticipant.StatisticsParticipant;

/**
 * A highlight a renderer draws.
 */
public class CarTouch_2 {
}
