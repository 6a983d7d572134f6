/*
 * Paged list screen built on PushMsgTabFragment that also receives RefreshListView refresh and
 * load-more callbacks. Paging state lives in public fields: mCurPage starts at firstPage (1) and
 * hasMore at true, so the first request targets page one. Every method is native, and the static
 * block passes the class to s and ma on load, before any of them can run. A click listener, a
 * Boolean consumer and a request callback in this package each keep a final reference to one
 * instance, so they all work on these same fields.
 */
package moral.participant.CarTouch.CarTouch;

import com.s.ma;
import com.s.s;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.libs.DataItemResult;
import com.base.libs.PushMsgTabFragment;

import intellectual.council.original.cause.NetErrorView;

import project.frequently.wedding.ListPresenter;

import stick.quarter.cause.then.RefreshListView;

public class PagedListFragment extends PushMsgTabFragment implements RefreshListView.OnRefreshListener {

    static {
        s.O0000oO0(964, PagedListFragment.class);
        ma.O0000oO0_964_220(PagedListFragment.class);
    }

    /**
     * Fixed first page number. mCurPage starts at the same value, 1, so a fresh fragment begins on
     * the first page.
     */
    public final int firstPage = 1;
    public int mCurPage = 1;
    public boolean hasMore = true;
    public boolean firstLoad = true;
    public int pageSize;
    public int listType;
    public ListPresenter presenter;
    public int currentLoadingType = 1;
    public rifle.useful.CarTouch.ObleTro.ItemListAdapter listAdapter;
    public boolean loadingFlag = false;
    public boolean isLoading;
    public boolean visibleFlag = true;
    public boolean isNight;
    public String keyword = "";
    public View contentView;
    public View headerView;
    public TextView titleView;
    public RefreshListView mListView;
    public NetErrorView mErrorView;

    @Override
    public native int getLayoutId();

    /**
     * Static factory taking three values. Because it is static and synchronized, it locks on the
     * class, so concurrent calls run one at a time.
     */
    public static synchronized native PagedListFragment OO0OOOo(int pageSize, int pageNum, boolean isRefresh);

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    private native void O00oO00(int page);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void onRefresh();

    @Override
    public native void onLoadMore();

    @Override
    public native void onResume();

    @Override
    public native void registerRxBus();

    @Override
    public native void setUserVisibleHint(boolean isVisibleToUser);

    public native void o000oOO0(boolean show, boolean forceShow);

    private native void O0Ooo(String searchKey);

    public native void Oo000o0(boolean state);

    private native void OOOooo0(DataItemResult result);

    private native void OooOoo0(int errCode);

    /**
     * Static entry points that take the fragment explicitly. Their parameter lists match the
     * private OOOooo0(DataItemResult) and O0Ooo(String), and unlike those private methods they can
     * be called from other classes in the package.
     */
    static native void access$13100(PagedListFragment fragment, DataItemResult result);

    static native void access$13900(PagedListFragment fragment, String searchKey);

    public native void oooO0O(View view);

    public native void oO00o0oo(int position, int count);
}
