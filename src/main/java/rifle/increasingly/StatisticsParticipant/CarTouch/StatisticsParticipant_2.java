package rifle.increasingly.StatisticsParticipant.CarTouch;

/**
 * The picker dialog of a selection page.
 */
public class StatisticsParticipant_2 {
}
