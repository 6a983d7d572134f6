package potentially.incorporate.piano.StatisticsParticipant;

/** How many bars the charts request from the quote server. */
public class ChartSettings {

    private static final ChartSettings INSTANCE = new ChartSettings();

    public static ChartSettings getInstance() {
        return INSTANCE;
    }

    /** How many bars a chart request asks for. */
    public int count = 200;

    public int getSize() {
        return count;
    }
}
