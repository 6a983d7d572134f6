package project.frequently.CarTouch;

import com.app.sdk.R;
import com.base.libs.PushMsgTabFragment;

/**
 * A tab of the trading app's main screen. Its content is not in the tree: the tab shows an
 * empty page and keeps the state the main screen hands it.
 */
public class MeFragment extends PushMsgTabFragment {

    private int status;
    private boolean demo;

    public void onStatusChanged(int status) {
        this.status = status;
    }

    public void onDemoChecked(boolean demo) {
        this.demo = demo;
    }

    public void onLoginTokenSuccess() {
    }

    public void onAccountUpdated() {
    }

    public void setKYCStatus() {
    }

    public void refreshMessage() {
    }

    public void handleNotice() {
    }

    public void showAccountDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_empty;
    }

    @Override
    public void initLayoutView() {
    }

    @Override
    public void initViewData() {
    }
}
