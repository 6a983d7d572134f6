/*
 * Token-based fragment that lists price alerts in a SmartRefreshLayout with a StateLayout for the
 * empty state. It pages through results with pageNo and totalPage. Every method is native,
 * including a static factory, token success and failure hooks, paging loads and quote
 * notifications. Listener and callback classes in this package hold the page and read or set its
 * public fields. The inner WarningAdapter builds rows from a PriceAlertResponse.
 */
package wonder.into.meet;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.sdk.R;
import com.s.ma;
import com.s.s;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rifle.increasingly.habitat.poem.PriceAlertResponse;

import romantic.fourth.cut.StateLayout;

import team.damage.lap.StopWithout;

public class WarningListPage extends pack.criteria.CarTouch.CarTouch.BaseTokenFragment {
    static {
        s.O0000oO0(2133, WarningListPage.class);
        // Runs once at class load, before the kr factory or any instance method can be called.
        ma.O0000oO0_2133_240(WarningListPage.class);
    }

    public SmartRefreshLayout refreshLayout;
    public LinearLayout container;
    /**
     * Pages start at 1, so a refresh that resets paging returns to 1, not 0.
     */
    public int pageNo = 1;
    /**
     * Static, so the list is shared by every WarningListPage instance, and it is null until
     * assigned.
     */
    public static ArrayList<Integer> ids;
    public LinearLayoutManager linearLayoutManager;
    public StopWithout loader;
    /**
     * Preset to 10 for each instance until a response assigns another value.
     */
    public int totalPage = 10;
    public WarningAdapter adapter;
    public StateLayout emptyView;
    /**
     * Last alert response kept by the page; WarningAdapter's constructor reads its data list.
     */
    public PriceAlertResponse exhibit;

    /**
     * Static factory returning a WarningListPage instance.
     */
    public static native WarningListPage kr();

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    /**
     * Called once a token is obtained; the token-guarded loading can proceed only after this.
     */
    @Override
    public native void getTokenSuccess();

    /**
     * Called when no token could be obtained.
     */
    @Override
    public native void getTokenFail();

    private native void O0Oooo();

    private native void O0oOo(String key, String value);

    /**
     * Takes the page number to load; pageNo holds the current one.
     */
    public native void o000oo00(int page);

    /**
     * Takes a list of DataBean items from a response.
     */
    private native void Oo0O0OO(List<PriceAlertResponse.DataBean> list);

    public native void OO00o0();

    private native void OOOO();

    private native void oOOO0o00();

    public native void oOOO0O0();

    /**
     * Gets a numeric code and a message.
     */
    public native void oOo000(int code, String msg);

    @Override
    public native void onSymbolNotify();

    @Override
    public native void onSendQuote();

    @Override
    public native void registerRxBus();

    public native void oOOoOooO();

    /**
     * The static access methods take the page as an explicit argument, so they can be called
     * without an instance reference.
     */
    static native void access$13100(WarningListPage page);

    static native void access$13900(WarningListPage page, String key, String value);

    /**
     * Raw List parameter, so its elements are not type-checked at compile time.
     */
    static native void access$16900(WarningListPage page, List list);

    static native void access$17700(WarningListPage page);

    /**
     * Non-static inner class, so each adapter holds a reference to the WarningListPage that
     * created it and can only be built from an instance.
     */
    public class WarningAdapter extends pack.citizen.adapter.base.ListItemAdapter {
        static {
            s.O0000oO0(2132, WarningAdapter.class);
            ma.O0000oO0_2132_30(WarningAdapter.class);
        }

        public WarningAdapter(PriceAlertResponse exhibit) {
            // exhibit.getData() is evaluated before the superclass constructor runs, so a null
            // exhibit throws a NullPointerException before the adapter exists. Each row uses the
            // item_warning_list layout.
            super(R.layout.item_warning_list, exhibit.getData());
        }

        @Override
        public native void convert(project.insist.holder.ItemHolder helper, Object rawItem);

        /**
         * Typed row binding for one DataBean into its ItemHolder.
         */
        public native void o000oOO0(project.insist.holder.ItemHolder helper, PriceAlertResponse.DataBean item);
    }
}
