package fitness.flower.educational.CarTouch;

/**
 * Start-up steps of the app, run once from the welcome screen. A second call (the welcome
 * screen created again in the same process) does nothing.
 */
public class StartupManager {

    private static volatile StartupManager instance;

    public boolean initialized = false;

    public long startTime;

    public static StartupManager getInstance() {
        if (instance == null) {
            synchronized (StartupManager.class) {
                if (instance == null) {
                    instance = new StartupManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        startTime = System.currentTimeMillis();
    }
}
