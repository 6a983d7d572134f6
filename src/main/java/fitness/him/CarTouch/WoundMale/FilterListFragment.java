/*
 * Fragment that lists fitness.attend.ObleTro_2.CarTouch_2 rows in a RecyclerView inside a
 * SmartRefreshLayout, filtered through a DateSelector, and serves as its own load-more listener.
 * Every method is native, so the Java side fixes only the state those methods share. mDatas holds
 * the rows, loaded starts false, and filterState starts as a fresh ObleTro_2. The two static
 * access$ methods take the fragment as an explicit first argument, which lets other classes in
 * this package reach the fragment's private methods.
 */
package fitness.him.CarTouch.WoundMale;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.libs.PushMsgTabFragment;
import com.s.ma;
import com.s.s;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import freedom.couch.smooth.DateSelector;
import intellectual.council.original.cause.NetErrorView;

import java.util.List;

import pack.StatisticsParticipant.OrderAdapter;
import project.frequently.wedding.HabitHelper;

public class FilterListFragment extends PushMsgTabFragment implements OnLoadMoreListener {
    public View rootView;
    public View rlEmpty;
    public RecyclerView recyclerView;
    public OrderAdapter orderAdapter;
    public NetErrorView mErrorView;
    public ImageView arrowImage;
    public SmartRefreshLayout refreshLayout;
    public List<fitness.attend.ObleTro_2.CarTouch_2> mDatas;
    /**
     * Starts false for each new fragment instance, so a newly created fragment does not count as
     * loaded.
     */
    public boolean loaded = false;

    public HabitHelper habitHelper;
    public DateSelector dataController;
    /**
     * Created together with the fragment, so a state object already exists before any native
     * method first runs.
     */
    public freedom.somewhere.resort.ObleTro_2 filterState = new freedom.somewhere.resort.ObleTro_2();

    static {
        s.O0000oO0(263, FilterListFragment.class);
        ma.O0000oO0_263_190(FilterListFragment.class);
    }

    public static native FilterListFragment O000ooO();

    /**
     * Static bridge whose parameters after the fragment match the private o000oOO0(state), so
     * classes in this package can pass a filter state to the fragment.
     */
    static native void access$13100(FilterListFragment fragment, freedom.somewhere.resort.ObleTro_2 state);

    /**
     * Static bridge whose parameters after the fragment match the private oo0Oo0o(list, flag), so
     * classes in this package can hand the fragment a list and the flag.
     */
    static native void access$13900(FilterListFragment fragment, List datas, boolean keepLoadingState);

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void onDestroy();

    private native void Ooo00oo();

    private native void o000oOO0(freedom.somewhere.resort.ObleTro_2 state);

    /**
     * Two overloads share this name: this one takes a list and a flag and returns nothing, the one
     * further down takes a freedom.somewhere.resort.ObleTro_2 and returns a list.
     */
    private native void oo0Oo0o(List<fitness.attend.ObleTro_2.CarTouch_2> datas, boolean keepLoadingState);

    @Override
    public native void onLoadMore(RefreshLayout refreshLayout);

    @Override
    public native void onResume();

    public native void o00Oo00();

    public native void refreshData();

    public native void ooooo0o0();

    @Override
    public native void setUserVisibleHint(boolean isVisibleToUser);

    public native List<fitness.attend.ObleTro_2.CarTouch_2> oo0Oo0o(freedom.somewhere.resort.ObleTro_2 state);

    @Override
    public native void registerRxBus();
}
