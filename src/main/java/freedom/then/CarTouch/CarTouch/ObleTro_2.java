/*
 * A paged list tab fragment that keeps its paging state in public fields: current page, page size,
 * whether more items exist, whether refresh is allowed, the loading type and whether a load is
 * running. It also holds its root view, list, animation layout, title, error view and two
 * presenter objects. Every lifecycle and paging method, including refresh, load-more and the
 * static factory, is native. This package's listener and callback classes each keep a reference to
 * one fragment in their host field, and two static methods take a fragment with a DataItemResult
 * or a String, matching the private OOOooo0 and O0Ooo parameter types.
 */
package freedom.then.CarTouch.CarTouch;

import com.s.ma;
import com.s.s;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.libs.DataItemResult;
import com.base.libs.PushMsgTabFragment;

import intellectual.council.original.cause.NetErrorView;

import java.util.Calendar;

import project.frequently.wedding.SpinningImageLayout;

import stick.quarter.cause.then.GodPost;

public class ObleTro_2 extends PushMsgTabFragment implements GodPost.CarTouch_2 {


    /**
     * Paging starts at page 1 with hasMore and canRefresh true and isLoading false.
     */
    public int mCurPage = 1;
    public int pageSize = 1;
    public boolean hasMore = true;
    public boolean canRefresh = true;
    public int currentLoadingType = 1;
    public boolean isLoading = false;
    public View rootView;
    public GodPost mListView;
    public SpinningImageLayout animLayout;
    public TextView titleView;
    public NetErrorView mErrorView;

    /**
     * Both presenter types are written fully qualified because the simple name ObleTro_2 in this
     * file means this fragment class itself.
     */
    public fitness.boyfriend.ObleTro.ObleTro.ObleTro_2 orderPresenter;
    public rifle.useful.adapt.ObleTro.ObleTro_2 tokenPresenter;

    static {
        s.O0000oO0(423, ObleTro_2.class);
        ma.O0000oO0_423_190(ObleTro_2.class);
    }

    /**
     * Static and synchronized, so concurrent calls lock on the ObleTro_2 class object and run one
     * at a time.
     */
    native public static synchronized ObleTro_2 o0o0oooo(int viewType);

    @Override
    native public void setArguments(Bundle args);

    @Override
    native public int getLayoutId();

    @Override
    native public void initLayoutView();

    @Override
    native public void initViewData();

    @Override
    native public void registerRxBus();

    native private void o0OoO0oo(final int tmppage);

    native private void OOOooo0(DataItemResult resobj);

    native private void O0Ooo(final String payforRenter);

    @Override
    native public void onRefresh();

    @Override
    native public void onLoadMore();

    native public void o000oOO0(boolean isLoading, boolean isHasMore);

    @Override
    native public void onHiddenChanged(boolean hidden);

    @Override
    native public void onResume();

    native public void oooO0O(View view);

    native public void OOOooo0(String beginTime, String endTime);

    native static void access$13100(ObleTro_2 fragment, DataItemResult resobj);

    native static void access$13900(ObleTro_2 fragment, String payforRenter);

    /**
     * The three strings start empty rather than null, itemCount starts at zero, and calendar stays
     * null until something assigns it.
     */
    public String mCurrentTime = "";
    public String beginTime = "";
    public String endTime = "";
    public Calendar calendar;
    public int itemCount = 0;
}
