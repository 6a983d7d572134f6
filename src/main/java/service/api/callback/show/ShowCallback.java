package service.api.callback.show;

/**
 * Written for the hidden part with the members its callers use.
 */
public interface ShowCallback {
    void successShow(int code);
    void failShow(int errorCode, String errorMsg);
}
