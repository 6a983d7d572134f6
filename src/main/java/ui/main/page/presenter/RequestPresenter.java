package ui.main.page.presenter;

/**
 * Presenter of the verify-code screen; its request callbacks (ActivityCallBack, WrappedCallBack, ...) hold it.
 */
public class RequestPresenter {
}
