package moral.CarTouch.CarTouch.StatisticsParticipant;

/** State of the server connections as the server replies set it: reconnect allowed, cancel allowed, last state. */
public class ConnectionManager {

    private static final ConnectionManager INSTANCE = new ConnectionManager();

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    /** Whether the connection layer may reconnect by itself. */
    public volatile boolean retryEnabled = true;
    /** Whether a pending request may be cancelled (the trade server is connected). */
    public volatile boolean cancelable = true;
    /** The last connection state the server reported (reply 8005). */
    public volatile int state;

    public void setRetryEnabled(boolean enabled) {
        retryEnabled = enabled;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void updateState(int state) {
        this.state = state;
    }
}
