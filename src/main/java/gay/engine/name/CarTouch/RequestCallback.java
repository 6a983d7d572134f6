package gay.engine.name.CarTouch;

/**
 * Receives a request's result object on success, or an error code and message on failure.
 */
public interface RequestCallback {
    void onRequestSuc(Object content);

    void onRequestFail(int errCode, String errMsg);
}
