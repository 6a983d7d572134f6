package project.insist.bury;

/**
 * Presenter of a record list.
 */
public class ListPresenter {
}
