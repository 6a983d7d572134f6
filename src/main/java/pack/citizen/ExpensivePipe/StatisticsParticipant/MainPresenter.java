package pack.citizen.ExpensivePipe.StatisticsParticipant;

import android.app.Activity;

import gay.engine.name.CarTouch.RequestView;

/**
 * Logs the main screen into the trading servers. Stand-in: the trading servers are not in the
 * tree, so the login reports a failure to the screen.
 */
public class MainPresenter {

    private final Activity activity;
    private RequestView view;

    public MainPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setPresenterImpl(RequestView view) {
        this.view = view;
    }

    public void startLogin(Activity activity) {
        if (view != null) view.onRequestFail(0, "trading server unavailable");
    }

    public void showPasswordError() {
    }

    public void clear() {
        view = null;
    }
}
