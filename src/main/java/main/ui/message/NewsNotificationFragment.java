/*
 * Push-message tab that shows news notifications: a header with date, count and hint text sits
 * above a RecyclerView that NewsAdapter fills from the data list, alongside loading, empty and
 * network-error views. Layout, lifecycle, bus registration, resume and click handling are all
 * native; the Java side declares the fields, the adapter and a Handler subclass. The fragment is
 * itself a View.OnClickListener, and each listener and callback class in this package keeps it as
 * participant.
 */
package main.ui.message;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.libs.PushMsgTabFragment;
import com.s.ma;
import com.s.s;

import bean.push.news.NewsResult;

import intellectual.council.original.cause.NetErrorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import header.title.bar.custom.TitleBar;

public class NewsNotificationFragment extends PushMsgTabFragment implements View.OnClickListener {

    public View headerView;
    public NestedScrollView scrollView;
    public RecyclerView listView;
    public View loadingView;
    public View emptyView;
    public View title_bar_new;
    public TextView dateView;
    public TextView countView;
    public TextView hintView;
    public String TAG = "FactTarget";
    public NewsAdapter adapter;
    /**
     * Starts as an empty ArrayList, so it is not null before the first load; it is not final, so
     * code can still replace it.
     */
    public List<NewsResult.PushBean.DetailListBean> data = new ArrayList<>();
    /**
     * Despite its name, this field is typed as UiHandler, the Handler subclass declared below.
     */
    public UiHandler clickListener;
    public TitleBar mTitleBar;
    public boolean isLoading = false;
    /**
     * Starts null, and none of the Java here assigns it, so check it before use.
     */
    public main.ui.helper.DataHelper dataHelper = null;
    /**
     * Static, so one flag is shared by all instances of the fragment and outlives any single one.
     */
    public static boolean loaded;

    public mvp.list.impl.ListPresenter listPresenter;
    public common.presenter.cache.CachePresenter cachePresenter;
    public mvp.data.load.impl.DataPresenter dataPresenter;
    public NetErrorView mErrorView;
    private native String dK();

    static native String access$13100(NewsNotificationFragment fragment);

    static native void access$13900(NewsNotificationFragment fragment);

    static native void access$16900(NewsNotificationFragment fragment, String code);

    static native void access$17700(NewsNotificationFragment fragment, List list);

    static native void access$18300(NewsNotificationFragment fragment);

    static native void access$20800(NewsNotificationFragment fragment);

    static native void access$21800(NewsNotificationFragment fragment);

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void onHiddenChanged(boolean hidden);

    @Override
    public native void onDestroy();

    @Override
    public native void registerRxBus();

    private native void Oo00O00();

    @Override
    public native void onSendQuote();

    @Override
    public native void onClick(View v);

    @Override
    public native void onResume();

    public native void OO0OOOo(String code, String msg, String news_id);

    private native void init();

    public native void dL();

    private native void dM();

    private native void dN();

    private native void dR();

    public native void dQ();

    public native void dO();

    public native void dP();

    private native void o00o00OO();

    private native void o000ooOo(List<NewsResult.PushBean.DetailListBean> list);

    private native void oOOoOooO();

    private native void O0Ooo(String code);

    private native void oo0OOoOO();


    /**
     * Static nested class, so it holds no reference to the fragment; every row is inflated from
     * item_news_notification and drawn from the list given to the constructor.
     */
    public static class NewsAdapter extends base.adapter.quick.core.QuickListAdapter {
        public NewsAdapter(List data) {
            super(R.layout.item_news_notification, data);
        }

        /**
         * Receives an untyped item because the base adapter is used raw; o000oOO0 takes the same
         * row already typed as DetailListBean.
         */
        @Override
        public native void convert(main.ui.holder.QuickViewHolder helper, Object item);

        public native void o000oOO0(main.ui.holder.QuickViewHolder helper, NewsResult.PushBean.DetailListBean news);

        static {
            s.O0000oO0(1443, NewsNotificationFragment.NewsAdapter.class);
            ma.O0000oO0_1443_30(NewsNotificationFragment.NewsAdapter.class);
        }
    }

    /**
     * Holds the activity and a TextView only through WeakReferences, so a pending message does not
     * stop either from being garbage-collected. No constructor here sets the references, so both
     * stay null until assigned.
     */
    public static class UiHandler extends Handler {

        public WeakReference<Activity> activityRef;
        public WeakReference<TextView> textRef;

        @Override
        public native void handleMessage(Message msg);

        static {
            s.O0000oO0(1444, NewsNotificationFragment.UiHandler.class);
            ma.O0000oO0_1444_10(NewsNotificationFragment.UiHandler.class);
        }
    }

    static {
        s.O0000oO0(1445, NewsNotificationFragment.class);
        ma.O0000oO0_1445_330(NewsNotificationFragment.class);
    }
}
