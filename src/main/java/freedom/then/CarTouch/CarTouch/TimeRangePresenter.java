package freedom.then.CarTouch.CarTouch;

/** Presenter of the time-range screen; its requests are made from native code. */
public class TimeRangePresenter {
}
