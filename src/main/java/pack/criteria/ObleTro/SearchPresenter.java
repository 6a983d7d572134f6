package pack.criteria.ObleTro;

/**
 * Presenter of a search list.
 */
public class SearchPresenter {
}
