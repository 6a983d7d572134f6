package mail.union.StatisticsParticipant.WoundMale;

import config.presenter.callback.show.ShowCallback;

/**
 * Callback of the remote config request that the welcome screen hands to
 * AppMain.setConfigPresenter.
 */
public interface ConfigCallback extends ShowCallback {
}
