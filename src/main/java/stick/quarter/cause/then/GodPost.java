package stick.quarter.cause.then;

/**
 * The pull-to-refresh list under the name its callers use; {@link stick.quarter.cause.then.RefreshRecyclerView}
 * implements it, and the listeners below are its refresh / load-more listener.
 */
public interface GodPost {
    interface CarTouch_2 extends stick.quarter.cause.then.RefreshRecyclerView.LoadingListener {
    }
}
