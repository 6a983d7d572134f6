/*
 * Fragment that holds a pull-to-refresh list view, an error view, a date picker and start and end
 * time labels. Its click, time-change, request and event callbacks live in separate package
 * classes that each keep a final reference back to it. Lifecycle, refresh, load-more and
 * result-handling methods are native, and they share state through the public paging, loading and
 * time fields declared here.
 */
package gay.strategy;

import com.s.ma;

import com.s.s;

import android.view.View;
import android.widget.TextView;

import com.base.libs.DataItemResult;
import com.base.libs.PushMsgTabFragment;

import intellectual.council.original.cause.NetErrorView;

import java.util.Calendar;
import java.util.Date;

import project.frequently.wedding.SpinningImageLayout;

import stick.quarter.cause.then.GodPost;

public class TokenRecordFragment  extends PushMsgTabFragment
        implements GodPost.CarTouch_2 {

    public NetErrorView mErrorView; // 异常页
    public GodPost mListView; // 下拽刷新列表控件
    public rifle.useful.adapt.ObleTro.TokenPresenter tokenPresenter;
    public romantic.fourth.WoundMale.CarTouch.SubPresenter subPresenter;
    public TextView tvLeftTime;
    public TextView tvRightTime;

    public TextView tvStartTime; // 起始时间
    public TextView tvEndTime; // 结束时间


    public SpinningImageLayout animLayout;
    public com.CarTouch.StatisticsParticipant.ProperlyHome.DesignBone pvCustomOptions;   // 日期选择器
    public View contentView;

    static {
        // native setup for this class
        s.O0000oO0(562, TokenRecordFragment.class);
        ma.O0000oO0_562_260(TokenRecordFragment.class);
    }

    @Override
    public native int getLayoutId();


    @Override
    public native void setUserVisibleHint(final boolean isVisibleToUser);

    @Override
    public native void initViewData();

    private native void oOO00o0();

    private native void OOOooo0(DataItemResult result);

    private native DataItemResult o00O000o(DataItemResult o);

    @Override
    public native void initLayoutView();

    public native void oo0oOooo();

    public native void o000oOO0(final boolean hasLoaded, final boolean loadSuccess);

    /**
     * Both page counters start at 1, not 0.
     */
    public int pageIndex = 1;
    public int mCurPage = 1;
    public boolean refreshEnabled = true; // 下拽刷新
    public boolean loadMoreEnabled = true; // 上滑加载

    /**
     * currentLoadingType and, below, selectTimeStatus both start at 1.
     */
    public int currentLoadingType = 1;

    public int selectTimeStatus = 1;
    // 记录当前时间
    public String mCurrentTime = "";
    @Override
    public native void onResume();

    private native void o0OoO0oo(final int photoType);

    private native void O0Ooo(final String currenTime);

    public native void oooO0O(final View v);

    public Calendar calendar;


    private native void ooO0O0Oo();

    /**
     * Null until assigned, so readers must handle the null case.
     */
    public Date selectedDate = null;

    /**
     * Both start false, so a fresh fragment reports no data and no load in progress.
     */
    public boolean hasData = false;
    public boolean isLoading = false;

    @Override
    public native void onHiddenChanged(boolean hidden);

    private native void OOOooo0(final String startDate, final String endDate);

    @Override
    public native void onRefresh();

    @Override
    public native void onLoadMore();
    /**
     * beginTime and endTime start as empty strings rather than null, like mCurrentTime, so String
     * methods can be called on them before any time is set.
     */
    public String beginTime = "";
    public String endTime = "";

    /**
     * Being static synchronized, this locks on TokenRecordFragment.class, so concurrent calls run
     * one at a time.
     */
    public static synchronized native TokenRecordFragment ooOO0O0o();

    @Override
    public native void registerRxBus();

    /**
     * These static methods take the fragment as an explicit first argument, and each parameter
     * list matches a private method. For example, access$17700 matches OOOooo0(String, String) and
     * access$13100 matches o00O000o.
     */
    static native DataItemResult access$13100(TokenRecordFragment fragment, DataItemResult result);

    static native void access$13900(TokenRecordFragment fragment);

    static native void access$16900(TokenRecordFragment fragment, String time);

    static native void access$17700(TokenRecordFragment fragment, String startDate, String endDate);

    static native void access$18300(TokenRecordFragment fragment, DataItemResult result);
}
