package user.record.list.history;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The account history screen that ActivityManager routes to with a kind of history. Its content
 * is not in the tree: the screen opens empty.
 */
public class HistoryActivity extends AppCompatActivity {

  /** The kind of history, handed to the screen as its value. */
  public enum Type {
    DEPOSIT(1), WITHDRAW(2), TRANSFER(3);

    private final int value;

    Type(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }
}
