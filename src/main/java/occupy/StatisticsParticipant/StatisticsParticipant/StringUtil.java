/*
 * Checks whether a string holds any visible text.
 */
package occupy.StatisticsParticipant.StatisticsParticipant;

/** String checks. */
public class StringUtil {

    /**
     * null, "" and "  " give false.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
