package pack.citizen.BrushLetter.StatisticsParticipant;

import com.app.sdk.R;
import com.base.libs.PushMsgTabFragment;

/**
 * A tab of the trading app's main screen. Its content is not in the tree: the tab shows an
 * empty page and keeps the state the main screen hands it.
 */
public class CalendarFragment extends PushMsgTabFragment {

    private boolean inMainTab;

    public static CalendarFragment newInstance(boolean inMainTab) {
        CalendarFragment fragment = new CalendarFragment();
        fragment.inMainTab = inMainTab;
        return fragment;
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
