package mail.union.elementary.cheap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The main screen's side menu (drawer). Its menu items came from the trading app's account
 * screens, which are not in the tree: the menu keeps the account state it is told and reports a
 * tapped item to its listener.
 */
public class LeftMenuView extends LinearLayout {

    public interface OnMenuClickListener {
        void onMenuClick(int item);
    }

    private OnMenuClickListener listener;
    private int status;

    public LeftMenuView(Context context) {
        super(context);
    }

    public LeftMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBtnClick(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public void onStatusChanged(int status) {
        this.status = status;
    }

    public void reload() {
    }

    public void refreshAccount() {
    }

    public void setKYCStatus() {
    }
}
