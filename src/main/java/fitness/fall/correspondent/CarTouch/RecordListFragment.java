/*
 * Serves a pull-to-refresh, paged list inside a token-checked fragment: PullListView calls
 * onRefresh and onLoadMore, and BaseTokenFragment's flow calls getTokenSuccess or getTokenFail.
 * Filter and paging state sit in public fields so the package's listener, callback and runnable
 * classes can reach them through their held fragment. Every method here is native, and the static
 * block runs on first use of the class, before newInstance or any constructor.
 */
package fitness.fall.correspondent.CarTouch;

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

import pack.criteria.CarTouch.CarTouch.BaseTokenFragment;

import rifle.useful.stretch.another.ListResult;

import romantic.fourth.cut.PageHelper;
import romantic.fourth.cut.StatisticsParticipant.FilterSelector;

import stick.quarter.cause.then.PullListView;

public class RecordListFragment extends BaseTokenFragment
        implements PullListView.OnPullListener {
    public PageHelper helper;
    public project.insist.bury.ListPresenter presenter;
    /**
     * Filter values start as empty strings, not null, until something assigns them.
     */
    public String startDate = "";
    public String endDate = "";
    public String category = "";
    public Calendar calendar;
    public final String tag="ExtentSweet";
    /**
     * Final and set to the empty string, so this keyword never changes at runtime.
     */
    public final String searchKeyword = "";
    /**
     * Created as an empty ArrayList with the fragment, so it is non-null from construction.
     */
    public List<ListResult.DataBeanX.DataBean> dataList = new ArrayList<>();
    public int currentLoadingType = 1;
    public final int firstPage = 1;
    /**
     * Starts equal to firstPage, which is 1, so page numbering begins at 1, not 0.
     */
    public int mCurPage = firstPage;
    public LinearLayoutManager mLinearLayoutManager;
    public PullListView mListView;
    public FilterSelector filterSelector;
    /**
     * These time and direction values also start as empty strings rather than null.
     */
    public String direction = "";
    public String beginTime = "";
    public String endTime = "";
    public String mCurrentTime = "";

    static {
        // 绑定本类的 native 方法实现
        s.O0000oO0(199, RecordListFragment.class);
        ma.O0000oO0_199_220(RecordListFragment.class);
    }

    private native void loadData(String dateTime);

    private native void refreshList();

    private native void showEmptyState();

    public native void setDateRange(String startDate, String endDate);

    @Override
    public native void getTokenFail();

    private native void onDataLoaded(ListResult data);

    private native void loadNextPage();

    @Override
    public native int getLayoutId();

    @Override
    public native  void initLayoutView() ;

    @Override
    public native  void initViewData() ;

    @Override
    public native void getTokenSuccess() ;

    /**
     * Static native factory; calling it initializes the class first, so the static block has
     * already run.
     */
    public native static RecordListFragment newInstance() ;

    /**
     * Pull-to-refresh and load-more callbacks required by PullListView.OnPullListener.
     */
    @Override public native void onRefresh() ;

    @Override public native void onLoadMore();

    public native void showDatePicker();
    @Override
    public native View onCreateView(LayoutInflater inflater,
                                    ViewGroup container,
                                    Bundle savedInstanceState);


    public native void onItemClick(View view) ;

    @Override
    public native void onDestroyView() ;
}
