package potentially.incorporate.piano.StatisticsParticipant;

/**
 * The chart quotes' connection to the quote server. Stand-in: the quote server belongs to the
 * trading engine, which is not in the tree; the manager only keeps whether it should be connected.
 */
public class ChartQuoteManager {

    private static final ChartQuoteManager INSTANCE = new ChartQuoteManager();
    private boolean connected;

    public static ChartQuoteManager getInstance() {
        return INSTANCE;
    }

    public void disconnect() {
        connected = false;
    }

    public void clear() {
    }

    public void reconnect() {
        connected = true;
    }
}
