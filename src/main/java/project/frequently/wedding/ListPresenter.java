package project.frequently.wedding;

/**
 * Presenter of a paged list fragment.
 */
public class ListPresenter {
}
