package gay.engine.name.CarTouch;

/**
 * Written for the hidden part with the members its callers use.
 */
public interface PresenterCallBack {
    void onRequestSuc(Object result);
    void onRequestFail(int code, String msg);
}
