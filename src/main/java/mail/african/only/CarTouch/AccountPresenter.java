package mail.african.only.CarTouch;

/**
 * Account presenter of the mine tab.
 */
public class AccountPresenter {
}
