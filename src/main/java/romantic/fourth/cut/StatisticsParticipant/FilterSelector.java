package romantic.fourth.cut.StatisticsParticipant;

/**
 * Written for the hidden part with the members its callers use.
 */
public class FilterSelector {
    public interface OnFilterListener {
        void onParticipantSelected(String startDate, String endDate, String category, String keyword);
    }
}
