package user.data.store;

import com.base.libs.DataItemDetail;

/** The logged-in customer's details (currentItem: "Name" and the other fields the server sent). */
public class UserStore {

  public DataItemDetail currentItem = new DataItemDetail();

  public static class Holder {
    private static final UserStore INSTANCE = new UserStore();

    public static UserStore getInstance() {
      return INSTANCE;
    }
  }
}
