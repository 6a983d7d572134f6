/*
 * Tab fragment for a list of quotes, kept in a StopWithout list view with a title, an empty text
 * and an empty layout. State lives in the public fields: a sort key, a sort type, the click
 * handler and a refreshing flag. Instances come from the static factory, which takes a category
 * and a push flag. Every method is native, covering the lifecycle overrides, the symbol-notify and
 * send-quote callbacks from PushMsgTabFragment, and handlers taking a View or a DataItemDetail.
 */
package intellectual.combine.task.ObleTro;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.libs.DataItemDetail;
import com.base.libs.PushMsgTabFragment;

import freedom.then.transfer.SortClickHandler;
import team.damage.lap.StopWithout;

public class SortedQuoteFragment extends PushMsgTabFragment {

    /**
     * The default sort key is a string and is public, so other classes may read or replace it
     * before the list loads.
     */
    public String sortKey = "14";
    public int mSortType = 0;
    public StopWithout mListView;

    public SortClickHandler clickListener;
    public TextView titleView;
    public TextView emptyView;
    public View mEmptyLayout;
    /**
     * Starts false, so a new fragment begins outside any refresh.
     */
    public boolean isRefreshing = false;

    static {
        s.O0000oO0(622, SortedQuoteFragment.class);
        ma.O0000oO0_622_140(SortedQuoteFragment.class);
    }

    /**
     * Static factory that builds the fragment from a category string and a push flag.
     */
    public static native SortedQuoteFragment o0OOo0Oo(String category, boolean isPush);

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void setUserVisibleHint(boolean isVisibleToUser);

    public native void O000OOO(View view);

    public native void OO0O0O0();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public native void OO0OOOo(DataItemDetail item);

    /**
     * There are two onSymbolNotify overloads, one with a refresh type and one without, and both
     * are native.
     */
    @Override
    public native void onSymbolNotify(int refreshType);

    @Override
    public native void onSymbolNotify();

    @Override
    public native void onSendQuote();
}
