/*
 * Abstract base of the order fragments: every hook has an empty default, so subclasses override
 * only what they need.
 */
package fragment.trade.base.order;

/**
 * Written for the hidden part with the members its callers use.
 */
public abstract class BaseOrderFragment extends com.base.libs.PushMsgTabFragment {
    public void bindItem(com.base.libs.DataItemDetail detail) {}
    public void loadData() {}
    public void onItemChanged(int position, int type, com.base.libs.DataItemDetail detail) {}
    /**
     * Stays non-editable unless a subclass overrides this.
     */
    public boolean isEditable() { return false; }
    public void hideLoading() {}
    public void onFocusChange(android.view.View view, boolean hasFocus) {}
    public void onClick(android.view.View view) {}
    public void onStepChanged(int step) {}
}
