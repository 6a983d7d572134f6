/*
 * List fragment with paging state, a date selector and separate empty, error and loading views.
 * The listener classes in this package each hold a reference to it. The static access methods take
 * the fragment as their first argument, which gives those classes a way to reach its private
 * steps.
 */
package pack.citizen.BrushLetter.ObleTro;

import com.s.ma;

import android.view.View;

import com.base.libs.PushMsgTabFragment;
import com.s.s;

import intellectual.council.original.cause.NetErrorView;

import java.util.List;

import project.frequently.wedding.SpinningImageLayout;

import stick.quarter.cause.then.GodPost;

public class ObleTro_2 extends PushMsgTabFragment {
    static {
        s.O0000oO0(1116, ObleTro_2.class);
        ma.O0000oO0_1116_180(ObleTro_2.class);
    }

    public SpinningImageLayout dataHelper;
    /**
     * Starts false and is not changed anywhere in Java here.
     */
    public boolean isFirstLoad = false;
    public GodPost mListView;
    public List<fitness.attend.ObleTro_2.CarTouch_2> mDatas;
    public freedom.couch.smooth.DateSelector refreshHelper;
    public View rlEmpty;
    public NetErrorView mErrorView;
    public View loadingView;
    public pack.ObleTro.ObleTro_2 detailPresenter;
    public View title_bar_new;

    /**
     * Created with the fragment, so the paging state is never null before the native code runs.
     */
    public freedom.somewhere.resort.ObleTro_2 pagingState = new freedom.somewhere.resort.ObleTro_2();

    /**
     * Both flags start false. isRefreshing and hasMore are set only by native code.
     */
    public boolean isRefreshing = false;
    public boolean hasMore = false;

    private native void Oo00O00();

    private native void o000oOO0(freedom.somewhere.resort.ObleTro_2 resort);

    /**
     * Its parameters match the private Oo00O00(), with the fragment added as an explicit first
     * argument.
     */
    static native void access$13100(ObleTro_2 fragment);

    /**
     * Its parameters match the private o000oOO0(resort), with the fragment added first.
     */
    static native void access$13900(ObleTro_2 fragment, freedom.somewhere.resort.ObleTro_2 resort);

    /**
     * Its parameters match the private oo0Oo0o(List, boolean), with the fragment added first.
     */
    static native void access$16900(ObleTro_2 fragment, List items, boolean isRefresh);

    /**
     * Static factory that builds the fragment from a single boolean flag.
     */
    public static native ObleTro_2 oOO0OOoO(boolean isAuthSubmissionList);

    private native void Ooo00oo();

    public native void o00Oo00();

    @Override
    public native void onHiddenChanged(boolean hidden);

    @Override
    public native void setUserVisibleHint(boolean isVisibleToUser);

    public native List<fitness.attend.ObleTro_2.CarTouch_2> oo0Oo0o(freedom.somewhere.resort.ObleTro_2 resort);

    public native void refreshData();

    private native void oo0Oo0o(List<fitness.attend.ObleTro_2.CarTouch_2> items, boolean isRefresh);

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void registerRxBus();



}
