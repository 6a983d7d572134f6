/*
 * Runs a message list tab on top of PushMsgTabFragment: it builds the fragment through
 * newInstance, sets up the RecyclerView and adapter, adds header and footer views, and subscribes
 * to RxBus events, answering notifications through onSendQuote and both onSymbolNotify overloads.
 * View references and the loading flags are public fields that the package's listeners, span and
 * consumers reach through their held fragment. Every method is native, and the static block runs
 * on first use of the class.
 */
package fitness.fall.correspondent.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.libs.PushMsgTabFragment;

import project.frequently.wedding.MsgListAdapter;

import team.damage.lap.StopWithout;

public class PushMsgListFragment extends PushMsgTabFragment {
    public MsgListAdapter adapter;
    public StopWithout mListView;
    public final String tag="InteractionExciting";
    public TextView countText;
    public ImageView iconView;
    public TextView titleText;
    public TextView subtitleText;
    public View emptyView;
    public TextView hintText;
    public TextView tipText;
    public TextView statusText;
    public rifle.increasingly.YouPowder.StatisticsParticipant.ItemListener listener;
    public LinearLayout headerLayout;
    public LinearLayout footerLayout;
    public LinearLayoutManager linearLayoutManager;
    /**
     * isLoading, isScrolling and hasMore all start false.
     */
    public boolean isLoading = false;
    public boolean isScrolling = false;
    /**
     * Page size is held as text: String.valueOf(14) gives "14".
     */
    public String pageSize = String.valueOf(14);
    public boolean hasMore = false;

    static {
        // 绑定本类的 native 方法实现
        s.O0000oO0(194, PushMsgListFragment.class);
        ma.O0000oO0_194_160(PushMsgListFragment.class);
    }


    private native void initAdapter();

    /**
     * Static native factory taking a list type and a login flag; calling it initializes the class
     * first.
     */
    public native static PushMsgListFragment newInstance(
            String listType, boolean isLoggedIn) ;

    @Override
    public native int getLayoutId() ;

    @Override
    public native void onCreate(Bundle savedInstanceState);

    public native void loadHeader();

    public native void loadFooter();

    @Override
    public native void initLayoutView() ;

    @Override
    public native void initViewData() ;

    public native void setupRecyclerView(RecyclerView recyclerView);

    public native void refreshData();

    @Override
    public native void registerRxBus();


    @Override
    public native void onSendQuote();


    @Override
    public native void onSymbolNotify();

    public native View findItemView(int position);

    /**
     * Overload with a position; the no-argument onSymbolNotify above is a separate override.
     */
    @Override
    public native void onSymbolNotify(int position);
}
