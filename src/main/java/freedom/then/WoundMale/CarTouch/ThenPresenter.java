package freedom.then.WoundMale.CarTouch;

/** Presenter kept by the task centre screen; its requests are made from native code. */
public class ThenPresenter {
}
