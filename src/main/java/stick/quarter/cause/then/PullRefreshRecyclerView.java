package stick.quarter.cause.then;

/**
 * The pull-to-refresh list under the name its callers use; {@link stick.quarter.cause.then.RefreshRecyclerView}
 * implements it, and the listeners below are its refresh / load-more listener.
 */
public interface PullRefreshRecyclerView {
    interface LoadingListener extends stick.quarter.cause.then.RefreshRecyclerView.LoadingListener {
    }
}
