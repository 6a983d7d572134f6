package romantic.fourth.mvp.base;

/**
 * The presenter base under the name its callers use: {@link romantic.fourth.ObleTro.CarTouch.BasePresenter}.
 */
public abstract class BasePresenter extends romantic.fourth.ObleTro.CarTouch.BasePresenter {
}
