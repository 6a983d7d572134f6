package wonder.into.ObleTro.ObleTro;

/**
 * Presenter of a detail screen.
 */
public class DetailPresenter {
}
