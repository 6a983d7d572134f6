/*
 * A paged, pull-to-refresh list screen. It implements RefreshListView.OnRefreshListener, so the
 * list view drives onRefresh and onLoadMore, while currentPage, isLoading, hasMore and
 * isRefreshing hold the paging state those calls share. handleResult takes a DataItemResult, and
 * the layout keeps footer, empty and error views beside the list. Every behavioral method is
 * native, and the static block runs at class initialization, before any of them.
 */
package feature.trade.contract.list;

import com.s.ma;

import com.s.s;

import android.content.Intent;
import android.view.View;

import com.base.act.BaseActivity;
import com.base.libs.DataItemResult;

import list.refresh.view.recycler.RefreshListView;

import presenter.record.list.RecordListPresenter;
import user.center.token.presenter.TokenPresenter;

import project.frequently.wedding.SpinningImageLayout;

import widget.status.view.error.ErrorStateView;

public class ContractListActivity extends BaseActivity implements RefreshListView.OnRefreshListener {
    public View footerView;
    public View emptyView;
    public ErrorStateView mErrorView;
    public RefreshListView mListView;
    public RecordListPresenter listPresenter;
    public TokenPresenter tokenPresenter;
    /**
     * Both page counters start at 1 rather than 0.
     */
    public int currentPage = 1;
    public int mCurPage = 1;
    public int currentLoadingType = 1;
    public boolean isLoading = false;
    public boolean hasMore = true;
    public boolean isRefreshing = false;
    public String listTitle;
    public SpinningImageLayout animLayout;
    public String TAG = "PoliticianPollActivity";

    static {
        s.O0000oO0(1903, ContractListActivity.class);
        ma.O0000oO0_1903_160(ContractListActivity.class);
    }

    @Override
    native public void initLayoutView();

    @Override
    public native int getLayoutView();

    @Override
    native public void initViewData();

    @Override
    native public void setActivityParam();

    private native void handleResult(DataItemResult result);

    /**
     * A package-visible static method that takes the activity explicitly and has the same
     * DataItemResult parameter as the private handleResult. Other classes in this package can call
     * it, while handleResult itself stays private.
     */
    static native void access$13100(ContractListActivity activity, DataItemResult result);

    private native void showMessage(String message);

    static native void access$13900(ContractListActivity activity, String message);

    private native void setPageCount(int count);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onLoadMore();

    @Override
    public native void onRefresh();

    public native void onFooterClick(View view);

    public native void updateLoadState(boolean success, boolean hasMoreData);

    @Override
    native public void registerRxBus();
}
