package project.insist.proposed;

/**
 * Presenter of a paged list panel.
 */
public class ListPresenter {
}
