package refresh.list.view.widget;

/**
 * The pull-to-refresh list under the name its callers use; {@link stick.quarter.cause.then.RefreshRecyclerView}
 * implements it, and the listeners below are its refresh / load-more listener.
 */
public interface RefreshListView {
    interface OnRefreshLoadListener extends stick.quarter.cause.then.RefreshRecyclerView.LoadingListener {
    }
}
