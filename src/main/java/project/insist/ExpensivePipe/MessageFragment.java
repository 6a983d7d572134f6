package project.insist.ExpensivePipe;

import com.app.sdk.R;
import com.base.libs.PushMsgTabFragment;

/**
 * A tab of the trading app's main screen. Its content is not in the tree: the tab shows an
 * empty page and keeps the state the main screen hands it.
 */
public class MessageFragment extends PushMsgTabFragment {

    /** Reloads the message list (the list itself is not in the tree). */
    public void refreshMessages() {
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
