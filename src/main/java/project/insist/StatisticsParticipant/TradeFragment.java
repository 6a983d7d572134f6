package project.insist.StatisticsParticipant;

import com.app.sdk.R;
import com.base.libs.PushMsgTabFragment;

/**
 * A tab of the trading app's main screen. Its content is not in the tree: the tab shows an
 * empty page and keeps the state the main screen hands it.
 */
public class TradeFragment extends PushMsgTabFragment {

    private String subTag;

    public static TradeFragment newInstance() {
        return new TradeFragment();
    }

    public void switchTo(String subTag) {
        this.subTag = subTag;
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
