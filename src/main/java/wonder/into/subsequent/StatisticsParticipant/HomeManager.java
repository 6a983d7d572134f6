package wonder.into.subsequent.StatisticsParticipant;

/**
 * Manager of the home screen.
 */
public class HomeManager {
}
