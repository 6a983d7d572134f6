package app.data.user.session;

import com.base.libs.DataItemDetail;

/**
 * Holds the account of the current session. The item is empty until an account is loaded.
 */
public class UserSession {

    private static UserSession instance;

    public DataItemDetail currentItem = new DataItemDetail();

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }
}
