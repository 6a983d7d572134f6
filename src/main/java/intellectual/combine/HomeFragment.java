/*
 * Home tab screen that wires a banner, notice bar, tabbed ViewPager, account section and
 * pull-to-refresh container, and implements app-bar offset, refresh and load-more callbacks along
 * with quote and symbol notifications. initLayoutView finds every view in mRootView, creates the
 * presenters and NetUtil, then attaches listeners, several of them helper objects built with this
 * fragment. Nearly all other behaviour, lifecycle callbacks included, is native, and state is
 * shared through public fields that the helpers and native methods can reach. Child tab fragments
 * sit in fragmentMap under string keys, beside currentKey, currentIndex and mCurrentFragment.
 */
package intellectual.combine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.sdk.R;
import com.base.common.AdPresenter;
import com.base.common.ConfigUtil;
import com.base.common.NetUtil;
import com.base.libs.DataItemResult;
import com.base.libs.PushMsgTabFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.s.ma;
import com.s.s;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import fitness.discrimination.CarTouch.ConditionOrderHelper;
import fitness.fall.staff.home.ProductLayout;
import fitness.flower.CarTouch.RegularOrderHelper;

import gay.ground.price.college.HomeTabLayout;

import java.util.concurrent.ConcurrentHashMap;

import kt.gw.com.sdk.ui.tab1_main.HomeAccountView;

import mail.african.only.CarTouch.CloseOrderHelper;

import project.frequently.StatisticsParticipant.TipDialog;
import project.insist.YouPowder.HomeDelegate;

import user.center.token.presenter.TokenPresenter;
import rifle.useful.strip.universe.HomeNoticeView;

import romantic.talent.episode.conviction.PromoteStatusLayout;
import romantic.talent.president.along.HomeRefreshLayout;

import wonder.into.criticize.pretend.RealStatusLayout;
import wonder.into.subsequent.TrailingOrderHelper;

/**
* Home tab fragment: banner, notice, tab pager and account section.
*/
public class HomeFragment extends PushMsgTabFragment implements AppBarLayout.OnOffsetChangedListener, OnLoadMoreListener, OnRefreshListener {

    public TextView accountChangeTitle;
    public Banner banner;
    public ImageView titleLeft2Btn;
    public TextView titleLeftBtn;
    public ImageView titleRightBtn;
    public ImageView ivLeft2Btn;
    public ImageView ivRightBtn;
    public HomeAccountView accountQuickEntry;
    public HomeTabLayout tabs;
    public HomeNoticeView homeNotice;
    public ViewPager viewPager;
    public ProductLayout productLayout;
    public RealStatusLayout realStatuLayout;
    public PromoteStatusLayout promoteStatusLayout;
    public TextView refreshHeadText;
    public ProgressBar refreshHeadProgress;
    public LinearLayout refreshHeadLayout;
    public LinearLayout promoteLayout;
    public View title_bar_new;

    /**
     * Starts as null with currentIndex 0; initLayoutView never sets either, so no current tab
     * exists until other code assigns one.
     */
    public PushMsgTabFragment mCurrentFragment = null;
    public int currentIndex = 0;
    public AdPresenter adPresenter = null;
    /**
     * Not created in initLayoutView; a ConcurrentHashMap rejects null keys and values, so every
     * tag and fragment put here must be non-null.
     */
    public ConcurrentHashMap<String, PushMsgTabFragment> fragmentMap;
    public String currentKey;
    public AppBarLayout appBarLayout;
    public HomeRefreshLayout refreshLayout;
    public RegularOrderHelper regularOrderHelper;
    public ConditionOrderHelper conditionOrderHelper;
    /**
     * closeOrderHelper is explicitly null and the other order helpers default to null;
     * initLayoutView creates none of them.
     */
    public CloseOrderHelper closeOrderHelper = null;
    public TrailingOrderHelper trailingOrderHelper;
    public DataItemResult dataItemResult;
    public HomeDelegate homeDelegate;

    public boolean firstLoad = true;
    public TipDialog tranDialog;
    public boolean paused = false;
    public ViewTreeObserver.OnGlobalLayoutListener listener1;
    public String pendingUrl = "";

    /**
     * tokenPresenter and netUtil are created in initLayoutView, so they stay null until the view
     * is built.
     */
    public TokenPresenter tokenPresenter = null;

    public NetUtil netUtil = null;

    // native bootstrap for this class
    static {
        s.O0000oO0(614, HomeFragment.class);
        ma.O0000oO0_614_370(HomeFragment.class);
    }

    /**
     * Must run after mRootView is inflated, since every lookup reads from it; findViewById returns
     * null for an id absent from the layout, and the cast still passes.
     */
    @Override
    public void initLayoutView() {
        banner = (Banner) mRootView.findViewById(R.id.home_banner);
        tabs = (HomeTabLayout) mRootView.findViewById(R.id.tabs);
        homeNotice = (HomeNoticeView) mRootView.findViewById(R.id.home_notice);
        viewPager = (ViewPager) mRootView.findViewById(R.id.viewpager);
        refreshLayout = (HomeRefreshLayout) mRootView.findViewById(R.id.refresh_root);
        appBarLayout = (AppBarLayout) mRootView.findViewById(R.id.AppFragment_AppBarLayout);
        titleLeftBtn = (TextView) mRootView.findViewById(R.id.title_left_btn);
        titleLeft2Btn = (ImageView) mRootView.findViewById(R.id.title_left_2_btn);
        titleRightBtn = (ImageView) mRootView.findViewById(R.id.title_right_btn);
        title_bar_new = mRootView.findViewById(R.id.status_view_height);
        accountChangeTitle = (TextView) mRootView.findViewById(R.id.account_change_title);
        productLayout = (ProductLayout) mRootView.findViewById(R.id.ll_product_layout);
        realStatuLayout = (RealStatusLayout) mRootView.findViewById(R.id.real_statu_layout);
        promoteStatusLayout = (PromoteStatusLayout) mRootView.findViewById(R.id.promote_status_layout);
        accountQuickEntry = (HomeAccountView) mRootView.findViewById(R.id.account_quick_entry);
        refreshHeadText = (TextView) mRootView.findViewById(R.id.tv_refresh_head);
        refreshHeadLayout = (LinearLayout) mRootView.findViewById(R.id.rl_refresh_head);
        refreshHeadProgress = (ProgressBar) mRootView.findViewById(R.id.pb_refresh_head);
        promoteLayout = (LinearLayout) mRootView.findViewById(R.id.ll_promote);
        ivLeft2Btn = (ImageView) mRootView.findViewById(R.id.iv_left_2_btn);
        ivRightBtn = (ImageView) mRootView.findViewById(R.id.iv_right_btn);
        // The presenters are built from getActivity(), which returns null when the fragment is not
        // attached, so this needs an attached fragment.
        adPresenter = new AdPresenter(getActivity());
        netUtil = new NetUtil();
        tokenPresenter = new TokenPresenter(getActivity());
        // Runs after every view and presenter above is assigned, so it can read them, but before
        // any listener below is attached.
        ooO0ooOo();
        // Pull-to-refresh and load-more both start disabled, so the user gestures stay off until
        // something enables them again.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Hands the custom header views to HomeRefreshLayout, so they must already be found above.
        refreshLayout.setView(refreshHeadLayout, refreshHeadText, refreshHeadProgress);
        // Scroll, left-title and account-title events go to helper objects built with this
        // fragment, which lets them reach its public fields.
        refreshLayout.setOnScrollChangeListener(new HomeScrollChangeListener(this));
        titleLeftBtn.setOnClickListener(new PrimaryClickHandler(this));
        // One listener is shared by the right and second-left title buttons, so
        // _lambda$initLayoutView$0 gets the clicked View and must tell the two apart by it.
        View.OnClickListener listener = this::_lambda$initLayoutView$0;
        titleRightBtn.setOnClickListener(listener);
        titleLeft2Btn.setOnClickListener(listener);
        accountChangeTitle.setOnClickListener(new SecondaryClickHandler(this));
        // These two native steps run in this order, after all listeners are attached.
        Oo00O00();
        ooo0ooOO();
        // oooOOo0 runs only when neither forced login nor forced registration is configured; for
        // example, isForceLogin true skips it even when isForceRegister is false.
        if (!ConfigUtil.instance().isForceLogin() && !ConfigUtil.instance().isForceRegister()) {
            oooOOo0();
        }
    }

    private native void Oo00O00();

    /**
     * Static counterpart of the private o000oOO0 below, with the fragment passed first; it returns
     * a PushMsgTabFragment for the given tag, title, url and tab index.
     */
    static native PushMsgTabFragment access$13100(HomeFragment fragment, String tag, String title, String url, int tabIndex);

    private native PushMsgTabFragment o000oOO0(String tag, String title, String url, int tabIndex);

    /**
     * Static entry taking the fragment as its only argument, so code holding a HomeFragment can
     * start this native work on it.
     */
    static native void access$13900(HomeFragment fragment);

    private native void oOoOoo();

    private native void ooO0ooOo();

    /**
     * Static factory that returns a HomeFragment for the given title.
     */
    public native static HomeFragment ooOOOoO0(String title);

    private native void oooo0OO();

    public native void O000o00();

    public native void O00o0O00();

    public native void OOoOo0o(String value);

    public native void OoOOO0(int index);

    @Override
    public native int getLayoutId();

    @Override
    public native void initViewData();

    private native void _lambda$initLayoutView$0(View view);

    public native void o0Oo00O();

    public native void o0o0oo0();

    public native void oO000O0o();

    public native void oOO0o00O();

    public native void oOOo00O();

    /**
     * Takes a boxed Boolean, so callers can pass null as well as true or false.
     */
    public native void oOoo0o(Boolean state);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onDestroy();

    @Override
    public native void onHiddenChanged(boolean hidden);

    @Override
    public native void onLoadMore(RefreshLayout refreshLayout);

    @Override
    public native void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);

    @Override
    public native void onRefresh(RefreshLayout refreshLayout);

    @Override
    public native void onResume();

    /**
     * 刷新报价
     */
    @Override
    public native void onSendQuote();

    @Override
    public native void onStop();

    @Override
    public native void onSymbolNotify();

    /**
     * Overload of onSymbolNotify that also receives a price type; both overloads are native.
     */
    @Override
    public native void onSymbolNotify(int priceType);

    public native void ooo0ooOO();

    public native void oooOOo0();

    /**
     * 注册RxBus
     */
    @Override
    public native void registerRxBus();

    // Called by the main tab activity on login, account, config and status changes.
    public native void onLoginTokenSuccess();

    public native void refreshAccount();

    public native void onConfigLoaded();

    /**
     * Takes a boxed Integer, so a null status can reach this method.
     */
    public native void onStatusChanged(Integer status);

    public native void refresh();

    /**
     * Takes a string tag, the same kind of key that fragmentMap uses.
     */
    public native void switchTo(String tag);

    /**
     * Non-static inner class, so each instance holds its enclosing HomeFragment and can only be
     * created through one.
     */
    public class BannerListener implements OnBannerListener {
        // native bootstrap for this class
        static {
            s.O0000oO0(613, BannerListener.class);
            ma.O0000oO0_613_20(BannerListener.class);
        }

        @Override
        public native void OnBannerClick(Object data, int position);
    }
}
