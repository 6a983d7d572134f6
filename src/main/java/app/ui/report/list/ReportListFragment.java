/*
 * Shows a paged, filterable list of reports in a RefreshListView, answering its pull-to-refresh
 * and load-more callbacks. Filter and sort choices sit in string fields, results in dataList, and
 * paging in mCurPage next to the constant firstPage. Token success and failure, layout setup and
 * view teardown arrive through the BaseTokenFragment overrides, and helper classes in the package
 * (filter, click, request and runnable listeners) each keep a reference back to this fragment.
 */
package app.ui.report.list;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.data.model.report.AutonModel;
import pack.criteria.CarTouch.CarTouch.BaseTokenFragment;


import component.list.adapter.ReportListAdapter;
import component.report.filter.presenter.ReportFilterPresenter;

import entity.http.response.report.ReportListResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import refresh.list.view.widget.RefreshListView;

public class ReportListFragment extends BaseTokenFragment implements RefreshListView.OnRefreshLoadListener {
    public String       reportType;
    public String       keyword;
    public String       sortField;
    public String       sortOrder;
    public String       beginTime;
    public String       endTime;
    public String       direction;
    public String       mCurrentTime;
    public List<ReportListResponse.DataBeanX.DataBean> dataList;
    public Calendar         calendar;
    public final String     exposureTag = "ExposureDoubt";
    /**
     * mCurPage starts equal to firstPage, both 1, so a fresh fragment sits on page 1.
     */
    public final int firstPage     = 1;
    public int mCurPage = 1;
    public int  currentLoadingType = 1;
    /**
     * Type of the presenter whose OnFilterChangedListener, ReportFilterListener, delivers the
     * time, direction and keyword values that match the fields above.
     */
    public ReportFilterPresenter  mPresenter;

    public ReportListAdapter listAdapter;
    public LinearLayoutManager mLinearLayoutManager;
    public AutonModel model;
    public final String defaultText = "";
    public RefreshListView mListView;

    // registers the native methods of this class
    static {
        s.O0000oO0(1510, ReportListFragment.class);
        ma.O0000oO0_1510_220(ReportListFragment.class);
    }

    {
        keyword      = "";
        sortField    = "";
        sortOrder    = "";
        reportType   = "";
        beginTime    = "";
        endTime      = "";
        direction    = "";
        dataList     = new ArrayList<>();
        mCurrentTime = "";
    }

    public static native ReportListFragment eB();

    @Override
    public native void getTokenSuccess();

    @Override
    public native void getTokenFail();

    @Override
    public native void initViewData();

    @Override
    public native void initLayoutView();

    @Override
    public native void onDestroyView();

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    @Override
    public native int getLayoutId();

    private native void o000oOO0(ReportListResponse entity);

    private native void O0Ooo(String reload);

    private native void O0Oooo();

    private native void OOOO();

    @Override
    public native void onRefresh();

    @Override
    public native void onLoadMore();

    public native void OOOooo0(String priceSort, String yieldValueSort);

    private native void oOooOoo();

    public native void oo000000();

    public native void oOoOOOoO(View view);
}
