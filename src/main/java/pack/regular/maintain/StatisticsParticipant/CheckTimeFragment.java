/*
 * Fragment, based on BaseTokenFragment, that shows CheckTimeResponse data beans in a
 * pull-to-refresh RecyclerView through a TradeRecordAdapter. It is registered as that view's
 * loading listener for refresh and load-more. A DateRangePicker supplies start and end dates, and
 * the base class delivers token success and failure callbacks. CheckTimeClickListener,
 * CheckTimeDateRangeListener, CheckTimeRefreshTask and CheckTimeRequestCallback each hold one
 * fragment; the static access$ methods take a fragment, and one of them also takes a response.
 */
package pack.regular.maintain.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;


import freedom.exist.approve.environment.CheckTimeResponse;

import intellectual.smart.YouPowder.DateRangePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pack.criteria.CarTouch.CarTouch.BaseTokenFragment;

import romantic.YouPowder.StatisticsParticipant.StatisticsParticipant.TradeRecordAdapter;
import romantic.fourth.cut.LoadingView;

import stick.quarter.cause.then.PullRefreshRecyclerView;

public class CheckTimeFragment extends BaseTokenFragment implements PullRefreshRecyclerView.LoadingListener {
    public Calendar calendar;
    public LoadingView loadingView;
    public LinearLayoutManager mLinearLayoutManager;
    public PullRefreshRecyclerView mListView;
    public String mCurrentTime;
    public int mCurPage;
    /**
     * Fixed at 1; a final field with a constant initializer cannot be reassigned by any method.
     */
    public final int pageSize = 1;
    public final String preferenceName = "WisdomPreference";
    public int currentLoadingType;
    public String startDate;
    public String endDate;
    public String beginTime;
    public String endTime;
    /**
     * Created empty in the constructor, so it is non-null by the time construction ends and the
     * native methods first run.
     */
    public List<CheckTimeResponse.DataBeanX.DataBean> dataList;
    public TradeRecordAdapter tradeAdapter;
    public DateRangePicker dateRangePicker;

    static {
        // Runs once at class initialization, before the constructor or the static factory O000o
        // can run.
        s.O0000oO0(1201, CheckTimeFragment.class);
        ma.O0000oO0_1201_230(CheckTimeFragment.class);
    }

    @Override
    public native View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    @Override
    public native void onDestroyView();

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    private native void O0Oooo();

    private native void OOOO();

    private native void oOooOoo();

    /**
     * Called by PullRefreshRecyclerView, because this fragment implements its LoadingListener;
     * onLoadMore below is the paired callback.
     */
    @Override
    public native void onRefresh();

    @Override
    public native void onLoadMore();

    private native void o000oOO0(CheckTimeResponse response);

    private native void oo0Oo0o(CheckTimeResponse response);

    public native void oOoOOOoO(View view);

    private native void O0Ooo(String date);

    @Override
    public native void getTokenSuccess();

    @Override
    public native void getTokenFail();

    public static native CheckTimeFragment O000o();

    static native void access$13100(CheckTimeFragment fragment);

    static native void access$13900(CheckTimeFragment fragment, CheckTimeResponse response);

    static native void access$16900(CheckTimeFragment fragment);

    public native void OOOooo0(String start, String end);

    public native void oo000000();

    /**
     * The date and time strings start empty rather than null. Fields not set here, such as
     * calendar, the views, the adapter and the picker, stay null until they are assigned.
     */
    public CheckTimeFragment() {
        this.mCurPage = 1;
        this.currentLoadingType = 1;
        this.startDate = "";
        this.endDate = "";
        this.beginTime = "";
        this.endTime = "";
        this.dataList = new ArrayList();
        this.mCurrentTime = "";
    }
}
