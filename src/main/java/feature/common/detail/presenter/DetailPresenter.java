package feature.common.detail.presenter;

/**
 * Presenter of the order detail screen.
 */
public class DetailPresenter {
}
