package mail.african.only.previous;

/**
 * Presenter of a scheme screen.
 */
public class SchemePresenter {
}
