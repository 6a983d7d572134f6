package wonder.into.subsequent.president;

import android.util.Log;

/**
 * Keeps a record of the quote engine's events (group and domain updates) in the log. One
 * instance for the app.
 */
public class RecordUtil {

    private static final String TAG = "RecordUtil";
    private static RecordUtil instance;

    public static synchronized RecordUtil getInstance() {
        if (instance == null) {
            instance = new RecordUtil();
        }
        return instance;
    }

    /**
     * Records the message; isError logs it as an error, show also writes it at info level.
     */
    public void record(String message, boolean isError, boolean show) {
        if (isError) {
            Log.e(TAG, message);
        } else if (show) {
            Log.i(TAG, message);
        } else {
            Log.d(TAG, message);
        }
    }
}
