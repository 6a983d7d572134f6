package gay.engine.name.CarTouch;

/**
 * Written for the hidden part with the members its callers use.
 */
public interface ObleTro_2 {
    void onRequestSuc(Object obj);
    void onRequestFail(int stateCode, String errMessage);
}
