package session.account.manage.core;

/** Which trading account is in use: 1 real, 0 demo. */
public class AccountManager {

  private static final AccountManager INSTANCE = new AccountManager();
  private int type = 1;

  public static AccountManager getInstance() {
    return INSTANCE;
  }

  public void switchType(int type) {
    this.type = type;
  }
}
