package gay.engine.name.CarTouch;

/** A screen that shows the result of a presenter's request. */
public interface RequestView {
    void onRequestSuc(Object successObject);

    void onRequestFail(int requestType, String msg);
}
