package fitness.flower.CarTouch;

/** Presenter of the market screen; its requests are made from native code. */
public class MarketPresenter {
}
