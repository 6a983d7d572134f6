package config.presenter.callback.show;

/**
 * Result of a presenter request: success carries a status flag, failure a status flag and a
 * message.
 */
public interface ShowCallback {
    void successShow(int statusFlag);

    void failShow(int statusFlag, String statusMsg);
}
