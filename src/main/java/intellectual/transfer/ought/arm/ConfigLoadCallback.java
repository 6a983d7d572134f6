/*
 * Writes each reload result to the Android info log under the activity's TAG, and changes no app
 * state.
 */
package intellectual.transfer.ought.arm;

import config.presenter.callback.show.ShowCallback;

/** The main screen's callback for a config reload: it logs the outcome. */
public class ConfigLoadCallback implements ShowCallback {

    /**
     * Kept only to read its TAG.
     */
    private final ReflectionKillingActivity activity;

    public ConfigLoadCallback(ReflectionKillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void successShow(int statusFlag) {
        android.util.Log.i(activity.TAG, "config reloaded " + statusFlag);
    }

    @Override
    public void failShow(int statusFlag, String statusMsg) {
        // Only statusMsg goes into the log line; statusFlag is dropped.
        android.util.Log.i(activity.TAG, "config reload failed " + statusMsg);
    }
}
