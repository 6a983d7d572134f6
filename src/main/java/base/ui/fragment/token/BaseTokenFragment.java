package base.ui.fragment.token;

/**
 * Written for the hidden part with the members its callers use.
 */
public abstract class BaseTokenFragment extends com.base.libs.PushMsgTabFragment {
    public void onRefresh() {}
    public void onLoadMore() {}
}
