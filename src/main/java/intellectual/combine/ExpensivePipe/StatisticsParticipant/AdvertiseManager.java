package intellectual.combine.ExpensivePipe.StatisticsParticipant;

/**
 * Stand-in for the launch advertisement service. No Java code loads a launch ad (the ad page
 * settings class intellectual.combine.ExpensivePipe.ObleTro.AdPageManager is native only), so no
 * ad is ever ready here and the welcome screen goes on after its delay.
 */
public class AdvertiseManager {

    private static AdvertiseManager instance;

    private CompletedListener completedListener;

    public static synchronized AdvertiseManager getInstance() {
        if (instance == null) {
            instance = new AdvertiseManager();
        }
        return instance;
    }

    /**
     * No ad is loaded by this stand-in, so none is ever ready.
     */
    public boolean isAdvertiseReady() {
        return false;
    }

    /**
     * The listener is told once the ad has finished loading; null removes it.
     */
    public void setCompletedListener(CompletedListener listener) {
        this.completedListener = listener;
    }

    public interface CompletedListener {
        void onCompleted();
    }
}
