package fitness.flower.educational.CarTouch;

/**
 * Records the steps of the current login attempt; reset() clears them before a new attempt starts.
 */
public class LoginStatusRecorder {

    private static final LoginStatusRecorder INSTANCE = new LoginStatusRecorder();

    private final java.util.List<String> steps = new java.util.ArrayList<>();

    public static LoginStatusRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        steps.clear();
    }
}
