package rifle.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.base.libs.PushMsgTabFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import intellectual.council.original.cause.NetErrorView;

import project.frequently.wedding.SpinningImageLayout;

/**
 * A tab fragment that holds a RecyclerView with a LinearLayoutManager, a SmartRefreshLayout,
 * empty-state, error and spinning-image views, two page counters, a loading type and a model. As
 * the OnLoadMoreListener it receives the refresh layout's load-more callbacks. All bodies are
 * native, and they coordinate through these shared fields. Static accessors let other package
 * classes push a result or an error message into a given instance.
 */
public class FeedFragment extends PushMsgTabFragment implements OnLoadMoreListener {
    public View rlEmpty;
    public TextView emptyTitle;
    public TextView emptyText;
    public int mCurPage = 0;
    public int totalPages = 0;
    public RecyclerView recyclerView;
    public LinearLayoutManager mLinearLayoutManager;
    public SpinningImageLayout animLayout;
    public NetErrorView mErrorView;
    public SmartRefreshLayout refreshLayout;
    public project.insist.CarTouch.FeedModel feedModel;
    /**
     * Starts at 1 while both page counters start at 0 on every new instance.
     */
    public int currentLoadingType = 1;

    static {
        // binds the native implementations of this class
        s.O0000oO0(1565, FeedFragment.class);
        ma.O0000oO0_1565_220(FeedFragment.class);
    }

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    private native void ooOOO00O();

    private native void oooOOooO(long id);

    @Override
    public native void registerRxBus();

    public native void ff();

    @Override
    public native void onLoadMore(RefreshLayout refreshLayout);

    public native void o00Oo00();

    public native void refreshData();

    private native void O0Ooo(String errMsg);

    private native void oooooOO();

    private native void OOOooo0(DataItemResult result);

    public native void ooooo0o0();

    private native void OOo000(DataItemDetail detail);

    @Override
    public native void setUserVisibleHint(boolean isVisibleToUser);

    @Override
    public native void onDestroy();

    /**
     * Static, so callers can obtain a FeedFragment without an existing instance; the body is
     * native.
     */
    public static native FeedFragment fe();

    static native void access$13100(FeedFragment fragment);

    /**
     * Static bridges that take the fragment explicitly. Their parameter types match the private
     * OOOooo0(DataItemResult) and O0Ooo(String) methods, so package classes can pass data toward
     * them.
     */
    static native void access$13900(FeedFragment fragment, DataItemResult result);

    static native void access$16900(FeedFragment fragment, String errMsg);

}
