package orders.base.list.view;

/**
 * Written for the hidden part with the members its callers use.
 */
public abstract class BaseOrdersFragment extends com.base.libs.PushMsgTabFragment {
    public void oo0000o0() {}
}
