package pack.citizen.ObleTro.CarTouch;

/**
 * Presenter of a fragment screen.
 */
public class BasePresenter {
}
