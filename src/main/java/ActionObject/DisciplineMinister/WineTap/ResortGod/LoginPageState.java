package ActionObject.DisciplineMinister.WineTap.ResortGod;

/** Whether the login screen is open: 1 while it is shown, 0 once it finishes or is destroyed. */
public class LoginPageState {

    private static final LoginPageState INSTANCE = new LoginPageState();

    private int state = 0;

    public static LoginPageState getInstance() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
