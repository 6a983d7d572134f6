package presenter.verify.code.sms;

/**
 * Written for the hidden part with the members its callers use.
 */
public class CodePresenter {
}
