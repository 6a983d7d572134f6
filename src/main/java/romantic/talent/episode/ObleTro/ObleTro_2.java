/*
 * Token-gated fragment that shows paged CopeStruggle.DataBeanX.DataBean rows in a GodPost list
 * with refresh and load-more. Because it extends BaseTokenFragment, getTokenSuccess and
 * getTokenFail are the two outcomes of the token step. Layout, view setup, loading and paging all
 * run natively. Classes in this package hold it as owner: WoundMale for request results, YouPowder
 * for ProperlyHome picks, ExpensivePipe for clicks and CarTouch_2 as a Runnable. Each static
 * access$ method takes the page plus the same argument as one of the private natives (String,
 * CopeStruggle, boolean), giving same-package code a way to reach them.
 */
package romantic.talent.episode.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.NetUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import moral.participant.need.joint.CopeStruggle;

import project.insist.CarTouch.ProperlyHome;

import romantic.fourth.cut.HumanLose;

import stick.quarter.cause.then.GodPost;

public class ObleTro_2 extends pack.criteria.CarTouch.CarTouch.BaseTokenFragment implements GodPost.CarTouch_2 {


    public moral.fighting.CarTouch.CarTouch.ObleTro_2 parentPage;

    public LinearLayoutManager mLinearLayoutManager;

    /**
     * Page counter; it starts equal to firstPage, which is 0.
     */
    public int mCurPage = 0;
    public final String sortKey = "ResortWithout";
    public final int firstPage = 0;
    public int currentLoadingType = 1;
    public GodPost mListView;
    public TextView subtitleView;
    /**
     * Created empty rather than null, so the list can be read before the first response arrives.
     */
    public List<CopeStruggle.DataBeanX.DataBean> dataList = new ArrayList<>();
    public int emptyState = 0;
    public int errorState = 0;
    /**
     * Search text, empty by default rather than null.
     */
    public String keyword = "";
    public int pageLimit = 2;
    public HumanLose loader;
    public RelativeLayout container;
    public ProperlyHome pageHelper;
    public NetUtil network;
    public TextView titleView;

    // Registers this class with the native layer
    static {
        s.O0000oO0(1870, ObleTro_2.class);
        ma.O0000oO0_1870_210(ObleTro_2.class);
    }

    public static native ObleTro_2 gL();

    private native void O0Ooo(String msg);

    private native void O000O000(boolean refreshing);

    static native void access$13100(ObleTro_2 page, String msg);

    static native void access$13900(ObleTro_2 page, CopeStruggle data);

    static native void access$16900(ObleTro_2 page, boolean refreshing);

    @Override
    public native int getLayoutId();

    @Override
    public native void getTokenFail();

    @Override
    public native void getTokenSuccess();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native void oOoOOOoO(View v);

    public native void O00oooOo(Date date);

    public native void oo000000();

    private native void o000oOO0(CopeStruggle data);

    private native void oOooOoo();

    @Override
    public native void onRefresh();

    @Override
    public native void onLoadMore();

    private native void O0Oooo();

    @Override
    public native void onDestroyView();

}
