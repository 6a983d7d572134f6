package moral.solid.WoundMale.StatisticsParticipant;

import com.base.libs.PushMsgTabFragment;

/** Base of the "mine" tab: a tab fragment that is told of account changes. */
public abstract class BaseMineFragment extends PushMsgTabFragment {

    /** Told when the account (login state, account type) changes; subclasses override it. */
    public void onAccountNotify() {
    }

    /** Set while the page refreshes its data; a second refresh is not started then. */
    public boolean refreshing;

    /** Whether the page has data that a refresh would reload; subclasses override it. */
    public boolean hasRefreshData() {
        return false;
    }
}
