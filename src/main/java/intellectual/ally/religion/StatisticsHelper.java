package intellectual.ally.religion;

/**
 * Statistics helper of the calendar statistics screen.
 */
public class StatisticsHelper {
}
