/*
 * A list fragment built on PushMsgTabFragment with a RecyclerView, a SmartRefreshLayout, a title
 * view and empty and network-error views. Its lifecycle, visibility, data and paging methods are
 * all native. It registers as the refresh layout's OnLoadMoreListener type, so load-more events
 * arrive through onLoadMore. The package classes BrushLetter, DesignBone, ExpensivePipe and
 * ProperlyHome each keep a final reference to one instance, which links these callbacks to a
 * fragment.
 */
package mail.ObleTro.CarTouch;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.libs.DataItemResult;
import com.base.libs.PushMsgTabFragment;
import com.s.ma;
import com.s.s;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import intellectual.council.original.cause.NetErrorView;

import project.frequently.wedding.SpinningImageLayout;

public class YouPowder extends PushMsgTabFragment implements OnLoadMoreListener {
    public romantic.WoundMale.WoundMale.ObleTro.ObleTro_2 itemPresenter;
    public RecyclerView recyclerView;
    public TextView titleView;
    public String keyword;
    public String title;
    public String sortOrder;
    public SpinningImageLayout animLayout;
    public SmartRefreshLayout refreshLayout;
    public View rlEmpty;
    public String emptyText = "";
    public NetErrorView mErrorView;

    static {
        s.O0000oO0(819, YouPowder.class);
        ma.O0000oO0_819_190(YouPowder.class);
    }

    /**
     * Because this factory is static and synchronized, concurrent calls run one after another,
     * locked on the YouPowder class object. It takes four strings and returns a fragment.
     */
    public static synchronized native YouPowder OO0OOOo(
            String search,
            String pageTitle,
            String order,
            String empty
    );

    /**
     * These static methods take the fragment as an explicit argument, one with a DataItemResult
     * and one with a keyword string.
     */
    static native void access$13100(YouPowder fragment, DataItemResult result);

    static native void access$13900(YouPowder fragment, String kw);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void registerRxBus();

    private native void oooOOooO(long elapsed);

    @Override
    public native void setUserVisibleHint(boolean visible);

    @Override
    public native void onHiddenChanged(boolean hidden);

    public native void o00Oo00();

    public native void refreshData();

    private native void O0Ooo(String kw);

    public native void ooooo0o0();

    /**
     * Paging here starts at page 0, while the fragment in mail.african.CarTouch starts at 1. Any
     * page arithmetic moved between the two must keep each one's base.
     */
    public int firstPage = 0;
    public int mCurPage = 0;
    public int currentLoadingType = 1;

    @Override
    public native void onLoadMore(RefreshLayout refreshLayout);

    private native void OOOooo0(DataItemResult result);

    @Override
    public native void onDestroy();

}
