package ActionObject.DisciplineMinister.WineTap.ResortGod;

/**
 * Counter of main-screen instances. Each new main screen bumps mainNum and registers itself in
 * the ActivityRegistry under its class name plus this number, so a lookup with the current number
 * finds the live one.
 */
public class MainState {

    public static int mainNum = 0;

    private static final MainState INSTANCE = new MainState();

    /** Message of the last kick-out (the account was logged in elsewhere). */
    public String mContent = "";

    public static MainState instance() {
        return INSTANCE;
    }
}
