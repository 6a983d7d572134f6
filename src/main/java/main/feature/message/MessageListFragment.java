/*
 * Tab fragment that shows a refreshable message list with an animated layout, a network error
 * view, an empty-state view and an optional title bar. It implements
 * RefreshListView.RefreshListener, so the list view drives paging through onRefresh and
 * onLoadMore. The paging fields record the current page, the page count, a loading type and
 * whether a load is running. The static access methods take a fragment as their first argument, so
 * code in a static context can run fragment behaviour for a given instance, while the listener and
 * callback classes in this package hold the fragment as their owner.
 */
package main.feature.message;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.base.libs.PushMsgTabFragment;

import core.adapter.base.RecyclerAdapter;
import core.common.anim.AnimLayout;

import intellectual.council.original.cause.NetErrorView;

import ui.message.list.adapter.MessageAdapter;

import view.list.refresh.widget.RefreshListView;

public class MessageListFragment extends PushMsgTabFragment implements RefreshListView.RefreshListener {

    public RefreshListView mListView;
    public AnimLayout animLayout;
    public NetErrorView mErrorView;
    public View rlEmpty;

    public TextView emptyTitle;

    public View title_bar_new;
    public TextView titleView;

    public MessageAdapter adapter;
    public RecyclerAdapter listAdapter;
    public LinearLayoutManager mLinearLayoutManager;
    /**
     * The page counters both start at zero before any list data arrives.
     */
    public int pageCount = 0;

    public int mCurPage = 0;
    public int currentLoadingType = 1;
    /**
     * Starts empty, so a fragment made with the no-arg constructor starts with no search keyword.
     */
    public String keyword = "";
    public boolean isLoading = false;

    static {
        // bind the native method implementations of this class
        s.O0000oO0(578, MessageListFragment.class);
        ma.O0000oO0_578_220(MessageListFragment.class);
    }

    /**
     * Android fragments need a public no-arg constructor so the system can recreate them; the
     * fields keep their declared defaults here.
     */
    public MessageListFragment() {
    }

    /**
     * Static factory that takes a search keyword and a flag for showing the title bar, so a caller
     * can pass both when it creates the fragment.
     */
    public static native MessageListFragment O00oooOo(String keyword, boolean isShowTitle);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void setUserVisibleHint(boolean isVisibleToUser);

    @Override
    public native void onHiddenChanged(boolean hidden);

    public native void oooO0O(View v);

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    private native void ooOOO00O();

    private native void O0Ooo(final String keyword);

    /**
     * 显示列表
     */
    private native void OOOooo0(DataItemResult data);

    private native void OOo000(DataItemDetail item);

    private native void Oo00O00();

    private native void oooOOooO(long time);

    static native void access$13100(MessageListFragment fragment);

    static native void access$13900(MessageListFragment fragment, long time);

    static native void access$16900(MessageListFragment fragment, DataItemResult data);

    @Override
    public native void registerRxBus();

    @Override
    public native void onResume();

    /**
     * Part of RefreshListView.RefreshListener, so the list view calls this and onRefresh to
     * request more or fresh data.
     */
    @Override
    public native void onLoadMore();

    @Override
    public native void onRefresh();
}
