/*
 * A list fragment built on PushMsgTabFragment that shows a GodPost list with header, empty and
 * network-error views. It implements GodPost.CarTouch_2, so the list can call back into it for
 * refresh and load-more. Lifecycle, visibility, loading and paging are all native. The package
 * classes CarTouch_2, ExpensivePipe, WoundMale and YouPowder each keep a final reference to one
 * instance.
 */
package mail.african.CarTouch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.libs.DataItemResult;
import com.base.libs.PushMsgTabFragment;
import com.s.ma;
import com.s.s;

import intellectual.council.original.cause.NetErrorView;

import project.frequently.wedding.SpinningImageLayout;

import stick.quarter.cause.then.GodPost;

public class ObleTro_2 extends PushMsgTabFragment implements GodPost.CarTouch_2 {
    public String title;
    public GodPost mListView;
    public NetErrorView mErrorView;
    public SpinningImageLayout animLayout;
    /**
     * Both page counters start at 1. hasMore and refreshing start true, while hasLoaded and
     * isLoading start false, so a new instance begins in the refreshing state with more pages
     * assumed.
     */
    public int firstPage = 1;
    public int mCurPage = 1;
    public boolean hasMore = true;
    public boolean refreshing = true;
    public int currentLoadingType = 1;
    public boolean hasLoaded = false;
    public View headerView;
    public View emptyView;
    public fitness.him.YouPowder.ObleTro.ObleTro_2 presenter;
    public boolean isLoading = false;

    static {
        s.O0000oO0(742, ObleTro_2.class);
        ma.O0000oO0_742_200(ObleTro_2.class);
    }

    /**
     * Because this factory is static and synchronized, concurrent calls are serialized on the
     * ObleTro_2 class object. It builds the fragment from a single title string.
     */
    public static synchronized native ObleTro_2 oOoO000(String titleValue);

    /**
     * These static methods take the fragment explicitly, one with an int count and one with a
     * DataItemResult.
     */
    static native void access$13100(ObleTro_2 fragment, int count);

    static native void access$13900(ObleTro_2 fragment, DataItemResult result);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native int getLayoutId();

    @Override
    public native void initViewData();

    @Override
    public native void registerRxBus();

    @Override
    public native void onRefresh();

    private native void O0Ooo(String type);

    private native void OOOooo0(DataItemResult result);

    @Override
    public native void initLayoutView();

    @Override
    public native View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void onResume();

    @Override
    public native void setUserVisibleHint(boolean isVisibleToUser);

    @Override
    public native void onHiddenChanged(boolean hidden);

    private native void O00oO00(int count);

    public native void o000oOO0(boolean showLoading, boolean autoScroll);

    @Override
    public native void onLoadMore();

    public native void oooO0O(View footerView);
}
