/*
 * Paged list fragment built on PushMsgTabFragment that shows records in a StopWithout list with
 * loading and empty views and a header of text and image views. Flags track loading, further
 * pages, scrolling and refreshing, and the page size is kept as a string. Layout, data setup,
 * RxBus registration and visibility handling are native, and each listener and consumer class in
 * this package holds a reference to this fragment to call back into it.
 */
package moral.box.CarTouch;

import com.s.ma;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.libs.PushMsgTabFragment;
import com.s.s;

import project.frequently.wedding.SpinningImageLayout;

import team.damage.lap.StopWithout;

public class RecordTabFragment extends PushMsgTabFragment {

    public String TAG = "MaintenanceSurprised";
    public SpinningImageLayout loadingView;
    public View emptyView;
    public StopWithout mListView;
    public TextView titleView;
    public TextView countView;
    public LinearLayout containerLayout;
    public TextView subtitleView;
    public TextView hintView;
    public ImageView iconView;
    public TextView dateView;
    public TextView priceView;
    public TextView amountView;

    public boolean isLoading = false;
    /**
     * Kept as text, so the value is "14" and must be parsed to be used as a number.
     */
    public String pageSize = String.valueOf(14);
    public boolean hasMore = false;
    public boolean isScrolling = false;
    public boolean isRefreshing = false;

    public LinearLayoutManager linearLayoutManager;
    public romantic.member.WoundMale.ObleTro.RecordListAdapter couponAdapter;

    static {
        // Registers the native implementations of this class's methods.
        s.O0000oO0(899, RecordTabFragment.class);
        ma.O0000oO0_899_170(RecordTabFragment.class);
    }

    private native void ooOo00oO();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native void OO0O0O0();

    public native void OOO0000();

    public native void o0OOO0O0();

    @Override
    public native void onSendQuote();

    @Override
    public native void onSymbolNotify();

    @Override
    public native void onSymbolNotify(int type);

    /**
     * Static native factory returning a RecordTabFragment for a tag and a flag saying whether it
     * is a child fragment.
     */
    public native static RecordTabFragment o00O000o(String tag, boolean isChild);

    @Override
    public native void registerRxBus();

    /**
     * The fragment framework calls this as the fragment's page is shown or hidden, for example in
     * a pager.
     */
    @Override
    public native void setUserVisibleHint(boolean isVisibleToUser);

    private native void o000oOO0(RecyclerView recyclerView);

    public native void oooO0oOo();
}
