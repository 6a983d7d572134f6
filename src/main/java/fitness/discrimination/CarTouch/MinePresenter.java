package fitness.discrimination.CarTouch;

/** Presenter of the "mine" tab (MineFragment keeps one); its requests are made from native code. */
public class MinePresenter {
}
