package presenter.user.account.profile;

/**
 * Written for the hidden part with the members its callers use.
 */
public class PersonalPresenter {
}
