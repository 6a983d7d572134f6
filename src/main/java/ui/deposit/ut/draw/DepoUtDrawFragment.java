package ui.deposit.ut.draw;

import com.app.sdk.R;
import com.base.libs.PushMsgTabFragment;

/**
 * UT withdrawal page of the deposit and withdrawal pager. The first commit holds no page of this
 * name; this is the plain page the pager builds.
 */
public class DepoUtDrawFragment extends PushMsgTabFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_depo_ut_draw;
    }

    @Override
    public void initLayoutView() {
    }

    @Override
    public void initViewData() {
    }
}
