package rifle.StatisticsParticipant.WoundMale;

/**
 * Helper of the home screen.
 */
public class HomeHelper {
}
