package intellectual.council.StatisticsParticipant.StatisticsParticipant;

import com.app.sdk.R;
import com.base.libs.PushMsgTabFragment;

/**
 * A tab of the trading app's main screen. Its content is not in the tree: the tab shows an
 * empty page and keeps the state the main screen hands it.
 */
public class CommunityFragment extends PushMsgTabFragment {

    private String type;
    private String tab;

    public static CommunityFragment newInstance(String type, String tab) {
        CommunityFragment fragment = new CommunityFragment();
        fragment.type = type;
        fragment.tab = tab;
        return fragment;
    }

    public void switchTo(String tab) {
        this.tab = tab;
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
