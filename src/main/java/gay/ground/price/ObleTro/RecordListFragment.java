package gay.ground.price.ObleTro;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import project.insist.heritage.RecordResponse;

import romantic.fourth.cut.PageHelper;

import stick.quarter.cause.then.RefreshListView;

/**
 * Token-gated fragment that shows a refreshable, pageable list of RecordResponse entries. It
 * implements RefreshListView's refresh and load-more callbacks. It keeps paging state in mCurPage,
 * pageSize and helper, filter state in beginTime, endTime, direction and filterText, and loaded
 * rows in dataList. RecordListTask, RecordListRequestCallback, RecordFilterCallback and
 * RecordListClickListener each hold this fragment as their owner.
 */
public class RecordListFragment extends pack.criteria.CarTouch.CarTouch.BaseTokenFragment implements RefreshListView.OnRefreshLoadListener {
    public final String missionTag = "MissionWeight";
    public final int pageSize = 1;
    public PageHelper helper;
    public RefreshListView mListView;
    /**
     * Page numbering starts at 1.
     */
    public int mCurPage = 1;
    public mail.union.rice.RecordAdapter adapter;
    public Calendar calendar;
    public LinearLayoutManager mLinearLayoutManager;
    public romantic.ObleTro.WoundMale.ObleTro.FilterPanel presenter;
    public int currentLoadingType = 1;
    public String startTime = "";
    public String endTime2 = "";
    public String filterText = "";
    public final String keyword = "";
    public String beginTime = "";
    public String endTime = "";
    public String direction = "";
    /**
     * Starts as an empty list rather than null.
     */
    public List<RecordResponse.DataBeanX.DataBean> dataList = new ArrayList<>();

    public String mCurrentTime = "";

    public static native RecordListFragment oOoOoO0O();

    @Override
    public native int getLayoutId();


    static {
        s.O0000oO0(502, RecordListFragment.class);
        ma.O0000oO0_502_230(RecordListFragment.class);
    }

    @Override
    public native void initLayoutView();

    @Override
    public native void getTokenSuccess();

    @Override
    public native void getTokenFail();

    private native void O0Ooo(String text);

    @Override
    public native void initViewData();

    public native void OOOooo0(String startTime, String endTime);

    private native void O0Oooo();

    private native void OOOO();

    @Override
    public native void onRefresh();

    private native void oOooOoo();

    @Override
    public native void onLoadMore();

    private native void o000oOO0(RecordResponse resp);


    private native void oo0Oo0o(RecordResponse resp);

    public native void oo000000();

    /**
     * These static methods take the fragment as an explicit argument, so the helper classes in
     * this package can run its private work, such as handling a RecordResponse.
     */
    static native void access$13100(RecordListFragment fragment);

    static native void access$13900(RecordListFragment fragment, RecordResponse resp);

    static native void access$16900(RecordListFragment fragment);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public native void oOoOOOoO(View v);

    @Override
    public native void onDestroyView();
}
