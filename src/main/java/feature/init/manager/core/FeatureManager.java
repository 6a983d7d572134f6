package feature.init.manager.core;

import android.content.Context;

/**
 * Process-wide holder that AppMain initialises with the application context once start-up
 * settings are read.
 */
public class FeatureManager {

    private static FeatureManager instance;

    private Context context;

    public static synchronized FeatureManager getInstance() {
        if (instance == null) {
            instance = new FeatureManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
