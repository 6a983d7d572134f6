/*
 * Tab fragment, based on PushMsgTabFragment, that holds a title and a subtitle TextView, a nested
 * DetailFragment, a list view with an empty-state view, a sort type and a loading flag. Its
 * lifecycle, layout, quote-notification and view-building methods are all declared native. A new
 * instance starts with timeRange "14", sort type 0 and loading false. The static OO0o0oO takes a
 * time range and a loading flag and returns an instance.
 */
package pack.regular.YouPowder.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.libs.DataItemDetail;
import com.base.libs.PushMsgTabFragment;

import freedom.exist.fall.StatisticsParticipant.DetailFragment;

import team.damage.lap.StopWithout;

public class ListInfoDetailFragment extends PushMsgTabFragment {
    public TextView titleView;
    public TextView subtitleView;
    public DetailFragment detailFragment;
    public String timeRange;
    public StopWithout mListView;
    public View mEmptyLayout;
    public int mSortType;
    public boolean loading;

    static {
        s.O0000oO0(1211, ListInfoDetailFragment.class);
        ma.O0000oO0_1211_140(ListInfoDetailFragment.class);
    }

    @Override
    public native void onCreate(Bundle bundle);

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void onSymbolNotify();

    @Override
    public native void onSymbolNotify(int i);

    @Override
    public native void onSendQuote();

    @Override
    public native View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    @Override
    public native void setUserVisibleHint(boolean isVisibleToUser);

    public native void OO0O0O0();

    public native void O000OOO(View view);

    public native void OO0OOOo(DataItemDetail dataItemDetail);

    /**
     * Static factory whose two parameters match the timeRange and loading fields by name and type.
     */
    public static native ListInfoDetailFragment OO0o0oO(String timeRange, boolean loading);

    /**
     * These defaults hold for any instance built directly; timeRange is stored as the string "14",
     * not as a number.
     */
    public ListInfoDetailFragment() {
        this.timeRange = "14";
        this.mSortType = 0;
        this.loading = false;
    }
}
