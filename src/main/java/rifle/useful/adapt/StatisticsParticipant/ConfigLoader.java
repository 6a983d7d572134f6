package rifle.useful.adapt.StatisticsParticipant;

import android.app.Activity;
import android.content.Context;

import com.base.common.AppMain;

import config.presenter.callback.show.ShowCallback;

/** Loads the app config from the config server again (AppMain's config presenter). */
public class ConfigLoader {

    private final Context context;

    public ConfigLoader(Context context) {
        this.context = context;
    }

    /** Drops a pending config request, so the next load starts a new one. */
    public static void reset() {
        AppMain app = AppMain.getApp();
        if (app.mcPresenter != null) {
            app.mcPresenter.setPresenterImpl(null);
            app.mcPresenter = null;
        }
    }

    public void load(ShowCallback callback) {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        AppMain.getApp().setConfigPresenter(activity, true, callback);
    }
}
