package mail.african.spend.StatisticsParticipant;

import com.app.sdk.R;
import com.base.libs.PushMsgTabFragment;

/**
 * A tab of the trading app's main screen. Its content is not in the tree: the tab shows an
 * empty page and keeps the state the main screen hands it.
 */
public class QuoteFragment extends PushMsgTabFragment {

    private String subTag;
    private int status;

    public static QuoteFragment newInstance() {
        return new QuoteFragment();
    }

    public void switchTo(String subTag) {
        this.subTag = subTag;
    }

    public void onStatusChanged(int status) {
        this.status = status;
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
