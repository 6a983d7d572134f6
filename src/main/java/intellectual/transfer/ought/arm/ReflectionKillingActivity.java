/*
 * Hosts the app's bottom-tab shell: a drawer menu, a tab bar and one visible tab fragment chosen
 * by a string tag kept in mCurrentTag ("home", "quote", "trade", "calendar", "flash_news",
 * "community", "mySelf" or "message"). Startup runs through requestPermission, which subscribes to
 * RxBus events, binds views, picks the first tab in initLayoutView, and then posts initViewData to
 * start login, handle a launch action and check for updates. Tab clicks, new intents and activity
 * results all lead into the show...Fragment methods, most of which reuse a fragment already
 * registered under their tag before creating one, and then call showFragment. Floating promotion
 * views are worked out again by initEnvelope after tab switches and on each resume, from login and
 * auth flags held in GTConfig.
 */
package intellectual.transfer.ought.arm;

import ActionObject.DisciplineMinister.WineTap.ResortGod.MainState;
import ActionObject.DisciplineMinister.WineTap.ResortGod.ParamManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import code.ie.StatisticsParticipant.JsonUtil;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.common.ActionCountUtil;
import com.base.common.ActivityManager;
import com.base.common.AppContances;
import com.base.common.AppMain;
import com.base.common.BuildConfig_;
import com.base.common.ConfigUtil;
import com.base.common.ENV;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.base.libs.PermissionUtil;
import com.base.libs.PushMsgTabFragment;
import com.gyf.barlibrary.ImmersionBar;

import congressional.heart.StatisticsParticipant.StatisticsParticipant.ActivityRegistry;

import constitutional.WoundMale.StatisticsParticipant.CarTouch.ServerState;

import fitness.discrimination.CarTouch.StatisticsParticipant.EventTracker;
import fitness.flower.educational.CarTouch.ChannelConfig;

import freedom.exist.YouPowder.CarTouch.UpdateTip;

import gay.engine.name.CarTouch.RequestView;

import intellectual.combine.HomeFragment;
import intellectual.combine.CarTouch.StatisticsParticipant.KickOutHelper;
import intellectual.council.StatisticsParticipant.StatisticsParticipant.CommunityFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import mail.african.spend.StatisticsParticipant.QuoteFragment;
import mail.union.elementary.cheap.LeftMenuView;

import moral.CarTouch.CarTouch.StatisticsParticipant.RequestTracker;
import widget.loading.dialog.LoadingDialog;
import moral.solid.WoundMale.StatisticsParticipant.MeFragmentProvider;

import numerous.congressional.significant.StatsManager;

import occupy.given.CarTouch.StatisticsParticipant.RxBus;
import occupy.given.StatisticsParticipant.StatisticsParticipant.StatusBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

import pack.citizen.BrushLetter.StatisticsParticipant.CalendarFragment;
import pack.citizen.ExpensivePipe.StatisticsParticipant.MainPresenter;
import pack.essentially.individual.EngineReceiveService;

import potentially.incorporate.piano.StatisticsParticipant.ChartQuoteManager;

import project.frequently.CarTouch.MeFragment;
import project.insist.CarTouch.ImageAssetLoader;
import project.insist.ExpensivePipe.MessageFragment;
import project.insist.StatisticsParticipant.TradeFragment;
import project.insist.WoundMale.ExitDialog;
import project.insist.YouPowder.FlashNewsFragment;
import project.insist.YouPowder.PackageUtil;

import rifle.country.sacred.CarTouch.ModuleBridge;
import rifle.increasingly.StatisticsParticipant.StatisticsParticipant.ServiceHelper;
import rifle.increasingly.YouPowder.CarTouch.PrefStore;
import rifle.useful.adapt.StatisticsParticipant.ConfigLoader;
import rifle.useful.adapt.approve.HomeTabView;

import team.damage.attend.LogUtil;

import wonder.into.laugh.CarTouch.DebugLog;
import wonder.into.subsequent.SubsequentHandler;

/**
 * 主Activity
 */

public class ReflectionKillingActivity extends BaseActivity implements RequestView {

    public final String TAG = ReflectionKillingActivity.class.getSimpleName();
    /**
     * Created only in initViewData, when the launch intent has extras and "where" is 0 or 15, so
     * it can stay null; onRequestSuc, onRequestFail, finish and onDestroy detach and clear it.
     */
    public MainPresenter mPresenter;
    /**
     * Bottom tab bar; its click listener drives tab switching, and the icon at position 0 reflects
     * mHomeRefresh.
     */
    public HomeTabView mHomeTabView;
    /**
     * Filled from ENV.getCompanyId() during initLayoutView.
     */
    public int companyType = 0;
    /**
     * Holds the VersionChecker made by checkVersion; dropped in onDestroy.
     */
    public VersionChecker check = null;
    /**
     * Drawer panel; showMenuDialog opens it and the panel's own button callback closes it.
     */
    public LeftMenuView mainLeftMenu2;
    public DrawerLayout mDrawerLayout;

    public ImageView ivCancel;
    public RelativeLayout rlEnvelope;
    public RelativeLayout activity_float_layout;
    public ImageView activity_float_cancel;
    public ImageView activity_float_view;
    /**
     * Bottom banner shared by handleHomeBottomKyc and handleHomeBottomRegister, which each swap in
     * their own image and click listeners.
     */
    public RelativeLayout rlBottomTimeLimited;
    public ImageView ivBottomTimeLimited;
    public ImageView ivBottomTimeLimitedCancel;

    /**
     * One cached reference per tab; each show method reloads it from the FragmentManager by its
     * tag, and removeFragment nulls all but the one it keeps.
     */
    public PushMsgTabFragment mHomeFragment, mCommunityFragment, mQuoteFragment, mCalendarFragment, mFlashNewsFragment, mMeFragment;//项目所有的Tab Fragment
    public TradeFragment mTradeFragment;
    public MessageFragment mMessageFragment;
    /**
     * Icon state for tab position 0 as last received on "REPLY_RFRESH_BOTTOM_ICON"; a value of 1
     * makes a repeat tap on the home tab call HomeFragment.refresh(), and it drops back to 0 when
     * the home fragment is removed.
     */
    public int mHomeRefresh = 0;
    public ReflectionKillingActivity() {
        super();
        LogUtil.e("ReflectionKillingActivity is new ");
        // 结束上一个登记的实例，再登记当前实例
        ReflectionKillingActivity target = (ReflectionKillingActivity) ActivityRegistry.get(this.getClass().getSimpleName() + MainState.mainNum);
        if (target != null) {
            LogUtil.e("ReflectionKillingActivity is finish ");
            target.finish();
        }
        mExitDialog = null;
        ActivityRegistry.remove(this.getClass().getSimpleName() + MainState.mainNum);
        // Worked case: with mainNum 3 the earlier instance is looked up under
        // "ReflectionKillingActivity3", finished and removed; mainNum then becomes 4 and this
        // instance is stored under "ReflectionKillingActivity4", so the next construction finds
        // and finishes this one.
        MainState.mainNum++;
        ActivityRegistry.put(this.getClass().getSimpleName() + MainState.mainNum, this);
        ActionCountUtil.getInstance().mainActivityOnCreate(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "onCreate");
        // getENV() must not return null, since equals is called on it; only the exact value "prd"
        // switches StatsManager into production mode, and any other string leaves it unchanged
        // here.
        String env = BuildConfig_.getENV();
        if (env.equals("prd")) {
            StatsManager.getInstance().setProductionMode(true);
        }
        // ModuleBridge is set up here, before onRequestSuc later calls ModuleBridge.invoke.
        ModuleBridge.init();

    }


    @Override
    public int getLayoutView() {

        return R.layout.activity_main;
    }

    /**
     * Left empty because each show...Fragment method applies its own ImmersionBar styling when its
     * tab becomes visible.
     */
    @Override
    public void initImmersionBar() {
    }

    public View title_bar_new;
    public ImageView title_tips_btn;
    /**
     * Runs from requestPermission. The starting tab comes from restored state first, then from the
     * launch intent's "mCurTag", and otherwise is empty, which setTabFragment turns into "quote".
     */
    @Override
    public void initLayoutView() {
        if (savedInstanceState != null) {
            mCurrentTag = savedInstanceState.getString("mCurTag");
            LogUtil.i(TAG, "onCreate " + mCurrentTag);
        } else {
            if (getIntent() != null && getIntent().getExtras() != null) {
                mCurrentTag = getIntent().getStringExtra("mCurTag");
            } else {
                mCurrentTag = "";
            }
        }

        // Both flags default to true when unset, so a fresh install with neither key stored gets
        // account type 1, while a stored false for either key gives 0.
        if (GTConfig.instance().getBooleanValue("openAutoLoginisopen2", true) && GTConfig.instance().getBooleanValue("user_exit_login", true)) {
            GTConfig.instance().setAccountType(1);
        } else {
            GTConfig.instance().setAccountType(0);
        }
        mHomeTabView = findViewById(R.id.bottom_tab);

        rlBottomTimeLimited = findViewById(R.id.rlBottomTimeLimited);
        ivBottomTimeLimited = findViewById(R.id.ivBottomTimeLimited);
        ivBottomTimeLimitedCancel = findViewById(R.id.ivBottomTimeLimitedCancel);

        rlEnvelope = findViewById(R.id.rlEnvelope);
        rlEnvelope.setBackground(ImageAssetLoader.oooO0o0O(AppMain.getApp(), AppContances.IC_HOME_FLOAT));
        ivCancel = findViewById(R.id.ivCancel);

        activity_float_layout = findViewById(R.id.activity_float_layout);
        activity_float_cancel = findViewById(R.id.activity_float_cancel);
        activity_float_view = findViewById(R.id.activity_float_view);
        activity_float_view.setImageBitmap(ImageAssetLoader.OO0o0oO(AppMain.getApp(), AppContances.IC_HOME_ACTIVITY_FLOAT));

        // Account type 2 sends the tap to SubsequentHandler with action 1 and "formPoint"; any
        // other type opens the activity index page instead.
        activity_float_layout.setOnClickListener(view -> {
            if (GTConfig.instance().getAccountType() == 2) {
                new SubsequentHandler(ReflectionKillingActivity.this).handleAction(1, "formPoint");
            } else {
                ActivityManager.showActivityIndex(ReflectionKillingActivity.this);
            }
        });
        // The static flag set here is read by initEnvelope and isShowKycBottom, which keep the
        // float hidden for the rest of the process once it has been closed.
        activity_float_cancel.setOnClickListener(view -> {
            activity_float_layout.setVisibility(View.GONE);
            GTConfig.USER_CLICK_ACTIVITY_SUSPENSION = true;
        });

        title_bar_new=findViewById(R.id.status_view_height);
        title_tips_btn=findViewById(R.id.title_tips_btn);
        GTConfig.instance().hasShowMain = true;

        // This order matters: the drawer and tab-bar listener must exist before setTabFragment,
        // because the show methods call mDrawerLayout.setDrawerLockMode and setTabFragment calls
        // mHomeTabView.setCurrentTag.
        initDrawerLayout();
        homeTabClickListener();
        setTabFragment(mCurrentTag, "");
        companyType = ENV.getCompanyId();
        setStatusHeight();
        // Forced registration opens the register screen only while "userfirst" is not true;
        // because this method stores it as true at its end, later runs skip this branch.
        if(ConfigUtil.instance().isForceRegister() && (!GTConfig.instance().getBooleanValue("userfirst"))){
            ActivityManager.showRegister(mContext,"");
        }
        //强制登录
        if(ConfigUtil.instance().isForceLogin() && (!GTConfig.instance().getBooleanValue("userLogin", false))){
            // Forced login also opens the register screen, whenever "userLogin" is false or unset.
            ActivityManager.showRegister(mContext,"");
        }

        GTConfig.instance().setBooleanValue("userfirst",true);
    }

    /**
     * title bar 高度设置
     */
    private void setStatusHeight() {
        // Sizes the top spacer to the status bar height, so layout content starts below the
        // transparent status bar that each tab's ImmersionBar call sets.
        ViewGroup.LayoutParams params = title_bar_new.getLayoutParams();
        params.height = StatusBarUtil.getInstance().getStatusBarHeight(title_bar_new);
        title_bar_new.setLayoutParams(params);
    }

    private void initDrawerLayout() {
        mDrawerLayout = findViewById(R.id.main_tab_container);
        mainLeftMenu2 = findViewById(R.id.left_menu2);
        // An empty listener still makes the panel clickable, so taps on it are consumed and do not
        // fall through to the content behind the drawer.
        mainLeftMenu2.setOnClickListener(v -> {

        });
        // Any button action reported by the menu closes the drawer that holds it.
        mainLeftMenu2.setBtnClick(op -> {
            if (mDrawerLayout != null && mainLeftMenu2 != null) {
                mDrawerLayout.closeDrawer(mainLeftMenu2);
            }
        });

    }
    /**
     * Runs only while the current tab is "home"; on other tabs no check is made and
     * GTConfig.hasNewVersion keeps its earlier value. Force and normal results both set
     * hasNewVersion and show the matching UpdateTip dialog, and any other type clears it.
     */
    private void checkVersion() {
        if(!mCurrentTag.equals("home")){
            return;
        }
        check = new VersionChecker();
        UpdateTip tip = new UpdateTip();
        check.checkUpdate((contentReplyListAvailable, mTitleText, mContentText) -> {
            Log.i(TAG, mTitleText + "=man-mContentText=" + contentReplyListAvailable + mContentText);
            if (contentReplyListAvailable == VersionChecker.UpdateType.FORCE) {
                GTConfig.instance().hasNewVersion = true;
                tip.showForceUpdate(mTitleText, mContentText);

            } else if (contentReplyListAvailable == VersionChecker.UpdateType.NORMAL) {
                GTConfig.instance().hasNewVersion = true;
                tip.showUpdate(mTitleText, mContentText);

            } else {
                GTConfig.instance().hasNewVersion = false;
            }
        });
    }


    /**
     * Acts as the real startup entry: RxBus subscriptions go first so their handlers exist before
     * initLayoutView picks a tab and initViewData starts login.
     */
    @Override
    public void requestPermission(PermissionUtil.OnRequestPermissionResult permissionResultAction) {
        mAccessStoragePermission = new PermissionUtil();
        boolean env = PackageUtil.isChangePackage();
        if(env && ConfigUtil.instance().isShowGlobal()) {
            registerRxBus();

            initLayoutView();
            initViewData();

        } else{
            registerRxBus();
            initLayoutView();
            initViewData();
        }
    }

    @Override
    public void initViewData() {
        // View.post queues the block on the main thread after pending layout work, so it runs with
        // the views that initLayoutView bound.
        mHomeTabView.post(() -> {
            if (getIntent() != null && getIntent().getExtras() != null) {
                GTConfig.instance().hasNotify = false;
                // A missing "where" reads as 0. Value 16 opens system settings; 0 and 15 start
                // login through MainPresenter; 15 also opens a web page built from
                // "mCustomContent". Any other value does neither, and hasNotify stays false.
                int where = getIntent().getIntExtra("where", 0);
                if (where == 16) {
                    ActivityManager.showSettingActivity(this, "systemSetting", AppMain.getAppString(R.string.main_menu_item_my), AppMain.getAppString(R.string.system_set_up));
                } else if (where == 0 || where == 15) {
                    mPresenter = new MainPresenter(this);
                    mPresenter.setPresenterImpl(this);
                    // When ServerState is not yet initialised, ParamManager state 0 is set to
                    // false before login starts.
                    if(!ServerState.isInitialized()){
                        ParamManager.getInstance().setState(0,false);
                    }
                    mPresenter.startLogin(this);
                    GTConfig.instance().hasNotify = true;
                    messageVisibility();
                    if (where == 15) {
                        DataItemDetail detailData = new DataItemDetail();
                        String msgObject = getIntent().getStringExtra("mCustomContent");
                        try {
                            // If the JSON fails to parse, only the stack trace is printed: no web
                            // page opens, and the login already started goes on.
                            JSONObject json = new JSONObject(msgObject);
                            JsonUtil.fillDetail(detailData, json);
                            detailData.setStringValue("url", detailData.getString("url"));
                            // The page title is always replaced by the system message details
                            // string, whatever the JSON carried.
                            detailData.setStringValue("title", AppMain.getAppString(R.string.system_message_details));
                            ActivityManager.showWebPageActivity(this, detailData);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Runs on every launch, with or without extras, and so does the version check after
            // it.
            RxBus.getInstance().post("reply_notification", true);
            checkVersion();
        });
    }

    @Override
    public void onSendQuote() {

    }

    /**
     * Reloads the menu and its KYC status before opening, so the drawer shows current data; does
     * nothing if the panel was never bound.
     */
    public void showMenuDialog() {
        if (mainLeftMenu2 != null) {
            mainLeftMenu2.reload();
            mainLeftMenu2.setKYCStatus();
            mDrawerLayout.openDrawer(mainLeftMenu2);
        }
    }
    /**
     * Acts only when the "showQuoteFloat" preference is true; a connected engine service gets a
     * show request over RxBus, otherwise the service is started and nothing is shown this time.
     */
    public void showFloat() {
        if(PrefStore.getInstance().getBoolean("showQuoteFloat", false)) {
            if (EngineReceiveService.connected) {
                RxBus.getInstance().post("REPLY_SHOW_FLOAT", true);
            } else {
                EngineReceiveService.start(this);
            }
        }
    }
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        bindSubscription(RxBus.getInstance().toObservable("REPLY_STATUS_PROGRESS", Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProgressVisible));
        bindSubscription(RxBus.getInstance().toObservable("REPLY_RFRESH_MESSAGE", Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    messageVisibility();
                }));

        // "5005", "2001" and "4001" all forward to the visible fragment's onSendQuote only while
        // the activity is resumed; only "5005" also tries showFloat.
        bindSubscription(RxBus.getInstance().toEventObservable("5005", Bundle.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bundle -> {
                    if (mCurrentFragment != null && isResumed) {
                        mCurrentFragment.onSendQuote();
                    }
                    showFloat();
                }));

        bindSubscription(RxBus.getInstance().toEventObservable("2001", Bundle.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bundle -> {
                    if (mCurrentFragment != null && isResumed) {
                        mCurrentFragment.onSendQuote();
                    }
                }));

        bindSubscription(RxBus.getInstance().toEventObservable("4001", Bundle.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bundle -> {
                    if (mCurrentFragment != null && isResumed) {
                        mCurrentFragment.onSendQuote();
                    }
                }));
        bindSubscription(RxBus.getInstance().toEventObservable("6002", DataItemDetail.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    if (mainLeftMenu2 != null) {
                        mainLeftMenu2.refreshAccount();
                    }
                }));
        bindSubscription(RxBus.getInstance().toObservable("REPLY_REFRESH_COMMUNITY", Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bool -> {
                    // Stores the community flag in the tab bar and then redraws it, so the flag
                    // takes effect in the same refresh.
                    mHomeTabView.setCommunityFlag(bool);
                    mHomeTabView.refreshData();
                }));
        bindSubscription(RxBus.getInstance().toObservable("LOGIN_SUCCESS", Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bool -> {
                    // A false payload is ignored; true reloads the menu and tab bar and refreshes
                    // messages if that fragment exists.
                    if(bool){
                        if(mainLeftMenu2 != null) {
                            mainLeftMenu2.reload();
                        }
                        if(mHomeTabView != null) {
                            mHomeTabView.refreshData();
                        }
                        if(mMessageFragment != null){
                            mMessageFragment.refreshMessages();
                        }
                    }
                }));
        bindSubscription(RxBus.getInstance().toObservable("SWITCH_ACCOUNT_SUCCESS", Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bool -> {
                    if(bool){
                            if(mHomeTabView != null) {
                                mHomeTabView.refreshData();
                            }
                        if(mainLeftMenu2 != null) {
                            mainLeftMenu2.reload();
                        }
                    }
                }));
        // These casts need the me and home slots to hold a MeFragment and a HomeFragment; any
        // other PushMsgTabFragment subclass there would throw ClassCastException.
        bindSubscription(RxBus.getInstance().toEventObservable("LOGIN_TOKEN_SUCCESS", Boolean.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bool -> {
                            if (bool) {
                                if(mMeFragment != null) {
                                    ((MeFragment) mMeFragment).onLoginTokenSuccess();
                                }
                                if(mHomeFragment != null) {
                                    ((HomeFragment)mHomeFragment).onLoginTokenSuccess();
                                }
                            }
                        }));

        bindSubscription(RxBus.getInstance().toEventObservable("REPLY_KYC_INFO_SUCCESS", Integer.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (mMeFragment != null) {
                        ((MeFragment) mMeFragment).setKYCStatus();
                    }

                    if (mainLeftMenu2 != null) {
                        mainLeftMenu2.setKYCStatus();
                    }
                }));
        bindSubscription(RxBus.getInstance().toEventObservable("LOGIN_CHECK_DEMO_SUCCESS", Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bool -> {
                    if (mMeFragment != null) {
                        ((MeFragment) mMeFragment).onDemoChecked(bool);
                    }
                    if (mHomeFragment != null) {
                        ((HomeFragment)mHomeFragment).refreshAccount();
                    }
                }));
        bindSubscription(RxBus.getInstance().toObservable("REPLY_RFRESH_BOTTOM_ICON", Integer.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // The value is also kept in mHomeRefresh so later tab switches can restore the
                    // same icon, but only when the tab bar is bound.
                    if (mHomeTabView != null) {
                        mHomeTabView.setPositionIcon(0, integer);
                        mHomeRefresh = integer;
                    }
                }));
        bindSubscription(RxBus.getInstance().toObservable("REPLY_CONFIG_FILE", Bundle.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bundle -> {

                    // Notifies the home fragment, and nudges the me fragment through
                    // onHiddenChanged(true) when it is current; for account types other than 0 the
                    // ConfigLoader is reset and reloaded with a callback bound to this activity.
                    if(mHomeFragment != null && mHomeFragment instanceof HomeFragment){
                        ((HomeFragment)mHomeFragment).onConfigLoaded();
                    }

                    if (mCurrentFragment!= null && mCurrentFragment instanceof MeFragment) {
                        mCurrentFragment.onHiddenChanged(true);
                    }

                    if(GTConfig.instance().getAccountType() != 0){
                        ConfigLoader.reset();
                        new ConfigLoader(mContext).load(new ConfigLoadCallback(this));
                    }


                }));

        bindSubscription(RxBus.getInstance().toEventObservable("REPLY_ACCOUNT_STATUS", Integer.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // instanceof is false for null, so the fragment checks double as null checks;
                    // each receiver that exists gets the same status integer.
                    if (mainLeftMenu2 != null) {
                        mainLeftMenu2.onStatusChanged(integer);
                    }
                    if(mHomeFragment instanceof HomeFragment){
                        ((HomeFragment)mHomeFragment).onStatusChanged(integer);
                    }

                    if(mMeFragment instanceof MeFragment){
                        ((MeFragment) mMeFragment).onStatusChanged(integer);
                    }
                    if(mQuoteFragment instanceof QuoteFragment){
                        ((QuoteFragment) mQuoteFragment).onStatusChanged(integer);
                    }
                }));

        //udesk消息
        bindSubscription(RxBus.getInstance().toEventObservable("REPLY_UDESK_NEW_MESSAGE", Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bool -> {
                  // Only records the flag in GTConfig; nothing in this class reads it.
                  GTConfig.instance().isUdeskMessage = bool;
                }));



    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume");
        GTConfig.instance().hasShowMain = true;

        if (GTConfig.instance().mHasKickOut) {
            KickOutHelper.show(this, MainState.instance().mContent);
        }
        if (mCurrentFragment != null && isResumed) {
            mCurrentFragment.onSendQuote();
        }

        //首页活动
        try {
            // Any exception from initEnvelope is caught and dropped, for instance when the float
            // views are not yet bound, so resume still reaches the ActionCountUtil call.
            initEnvelope();
        }catch (Exception e){

        }
        ActionCountUtil.getInstance().mainActivityOnResume(this);
    }

    /**
     * Acts only on the home tab, for a logged-in user who has not dismissed the KYC banner:
     * without auth it shows the KYC banner, and with auth it shows the activity float unless that
     * was closed. mCurrentTag must be non-null.
     */
    public void isShowKycBottom() {

        if (GTConfig.instance().getBooleanValue("userLogin", false) && !GTConfig.instance().isHasAuth && !GTConfig.USER_CLICK_HOME_BOTTOM_KYC && mCurrentTag.equals("home")) {
            handleHomeBottomKyc();
        } else if (GTConfig.instance().getBooleanValue("userLogin", false) && GTConfig.instance().isHasAuth && !GTConfig.USER_CLICK_HOME_BOTTOM_KYC && mCurrentTag.equals("home")) {
            if (!GTConfig.USER_CLICK_ACTIVITY_SUSPENSION) {
                activity_float_layout.setVisibility(View.VISIBLE);
            } else {
                activity_float_layout.setVisibility(View.GONE);
            }
        }
    }



    /**
     * 控制首页底部信封显示
     */
    public void initEnvelope() {
        // With the global switch off no view is touched. Otherwise the banner and float are hidden
        // first, then shown again by case: logged out on home with the register banner not yet
        // used gives the register banner; logged in with auth on any tab but community gives the
        // float unless it was closed. Logged in without auth shows nothing here, and rlEnvelope is
        // only ever hidden by this method.
        if (!ConfigUtil.instance().isShowGlobal()) {
            return;
        }
        boolean login = GTConfig.instance().getBooleanValue("userLogin", false);
        Log.e("isHasAuth", "isHasAuth: " + GTConfig.instance().isHasAuth);
        rlBottomTimeLimited.setVisibility(View.GONE);
        activity_float_layout.setVisibility(View.GONE);
        if (!login) {
            if (!GTConfig.USER_CLICK_SUSPENSION && mCurrentTag.equals("home")) {
                handleHomeBottomRegister();
            }
        } else {
            if (GTConfig.instance().isHasAuth) {
                if (mCurrentTag.equals("community")) {//社区
                    activity_float_layout.setVisibility(View.GONE);
                    rlEnvelope.setVisibility(View.GONE);
                    rlBottomTimeLimited.setVisibility(View.GONE);
                } else {

                    if (!GTConfig.USER_CLICK_ACTIVITY_SUSPENSION) {
                        activity_float_layout.setVisibility(View.VISIBLE);
                    } else {
                        activity_float_layout.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    /**
     * 处理首页开户
     */
    private void handleHomeBottomKyc() {
        // Each call replaces the banner's listeners; either tap sets USER_CLICK_HOME_BOTTOM_KYC,
        // which stops isShowKycBottom from showing this banner again.
        activity_float_layout.setVisibility(View.GONE);
        rlBottomTimeLimited.setVisibility(View.VISIBLE);
        ivBottomTimeLimited.setImageResource(R.mipmap.limited_time_event2);
        ivBottomTimeLimited.setOnClickListener(view -> {
            GTConfig.USER_CLICK_HOME_BOTTOM_KYC = true;
            ActivityManager.toKycActivity(ReflectionKillingActivity.this);
        });
        ivBottomTimeLimitedCancel.setOnClickListener(v -> {
            GTConfig.USER_CLICK_HOME_BOTTOM_KYC = true;
            rlBottomTimeLimited.setVisibility(View.GONE);
        });
    }

    /**
     * 处理首页注册
     */

    private void handleHomeBottomRegister() {
        // Either tap sets the static USER_CLICK_SUSPENSION, which initEnvelope checks, so after
        // one interaction the register banner stays hidden for the process.
        activity_float_layout.setVisibility(View.GONE);
        rlBottomTimeLimited.setVisibility(View.VISIBLE);
        ivBottomTimeLimited.setImageResource(R.mipmap.limited_time_event1);
        ivBottomTimeLimited.setOnClickListener(view -> {
            GTConfig.USER_CLICK_SUSPENSION = true;
            ActivityManager.showRegister(mContext, "");
            rlBottomTimeLimited.setVisibility(View.GONE);
        });
        ivBottomTimeLimitedCancel.setOnClickListener(v -> {
            GTConfig.USER_CLICK_SUSPENSION = true;
            rlBottomTimeLimited.setVisibility(View.GONE);
        });
    }

    // 设置通用系统参数
    @Override
    public void onRequestSuc(Object successObject) {
        // Detaches and clears the presenter, then invokes the "systemList" module call, passing
        // parameters built from a fresh DataItemResult together with that same result object.
        LogUtil.i(TAG, "onRequestSuc-getAccountType=" + GTConfig.instance().getAccountType());
        if (mPresenter != null) {
            mPresenter.showPasswordError();
            mPresenter.setPresenterImpl(null);
            mPresenter.clear();
        }
        DataItemResult itemResult = new DataItemResult();
        ModuleBridge.invoke("systemList", new Object[]{ServiceHelper.buildParams(itemResult, "systemList"), itemResult});

    }

    @Override
    public void onRequestFail(int requestType, String msg) {
        //清除账户标识
        GTConfig.instance().setBooleanValue("userAddSelf", false);
        // Unlike the success path, no "systemList" call follows a failure.
        if (mPresenter != null) {
            mPresenter.showPasswordError();
            mPresenter.setPresenterImpl(null);
            mPresenter.clear();
        }
    }


    /**
     * 处理点击Tab tips
     */
    private void homeTabClickListener() {
        // A repeat tap on the current tab returns early, refreshing home only when mHomeRefresh is
        // 1, so initEnvelope does not run for it. Leaving home sets position 0's icon to 0, and
        // coming back restores mHomeRefresh; e.g. on quote with mHomeRefresh 1, tapping home sets
        // icon (0, 1).
        mHomeTabView.setRecyclerClickListener((pos, item) -> {
            if (mCurrentTag.equals(item.getString("key"))) {
                if (mCurrentTag.equals("home")) {//刷新
                    if (mHomeFragment != null) {
                        if (mHomeRefresh == 1 && mHomeFragment instanceof HomeFragment) {
                            ((HomeFragment) mHomeFragment).refresh();
                        }
                    }
                }
                return;
            } else {
                //设置当前位置底部图标状态
                if (mCurrentTag.equals("home")) {
                    if (mHomeTabView != null) {
                        mHomeTabView.setPositionIcon(0, 0);
                    }
                } else {
                    if (item.getString("key").equals("home") && mHomeTabView != null) {
                        mHomeTabView.setPositionIcon(0, mHomeRefresh);
                    }
                }
            }
            ServerState.isTradeEnabled();
            if (item.getString("key").equals("quote")) {
                mHomeTabView.setSelectPositon(pos);
                showQuoteFragment("");
                EventTracker.track(EventTracker.EventType.PAGE.getValue(),
                        EventTracker.EventAction.CLICK.getValue(),
                        "Market", "Market");
                if (ServerState.isTradeEnabled()) {
                    RequestTracker.getInstance().isCancelled();
                }
            } else if (item.getString("key").equals("trade")) {
                // With account type 0 the tab does not switch; login opens with request 201, and
                // onActivityResult later shows trade and selects position 2 when it returns result
                // 200.
                if (GTConfig.instance().getAccountType() == 0) {
                    if (mCurrentTag.equals("home")) {
                        if (mHomeTabView != null)
                            mHomeTabView.setPositionIcon(0, mHomeRefresh);
                    }
                    ActivityManager.toLoginResult(mContext, 201, 1);
                } else {
                    mHomeTabView.setSelectPositon(pos);
                    EventTracker.track(EventTracker.EventType.PAGE.getValue(),
                            EventTracker.EventAction.CLICK.getValue(),
                            "trade", "trade");
                    showTradeFragment("");
                    if (ServerState.isTradeEnabled()) {
                        RequestTracker.getInstance().isCancelled();
                    }
                }
            } else if (item.getString("key").equals("home")) {
                mHomeTabView.setSelectPositon(pos);
                if (ServerState.isTradeEnabled()) {
                    RequestTracker.getInstance().isCancelled();
                }
                EventTracker.track(EventTracker.EventType.PAGE.getValue(),
                        EventTracker.EventAction.CLICK.getValue(),
                        "home", "home");
                // Passing "home" as the sub-tag means showHomeFragment never calls switchTo for a
                // tab-bar tap.
                showHomeFragment("home");
            } else if (item.getString("key").equals("message")) {//消息
                mHomeTabView.setSelectPositon(pos);
                showMessageFragment();
            } else if (item.getString("key").equals("mySelf")) {//我
                mHomeTabView.setSelectPositon(pos);
                EventTracker.track(EventTracker.EventType.PAGE.getValue(),
                        EventTracker.EventAction.CLICK.getValue(),
                        "me", "me");
                showMeFragment();
            } else if (item.getString("key").equals("flash_news")) {//外汇快讯
                mHomeTabView.setSelectPositon(pos);
                EventTracker.track(EventTracker.EventType.PAGE.getValue(),
                        EventTracker.EventAction.CLICK.getValue(),
                        "flash_news", "flash_news");
                showFlashNewsFragment("");
            } else if (item.getString("key").equals("calendar")) {//财经日历
                mHomeTabView.setSelectPositon(pos);
                EventTracker.track(EventTracker.EventType.PAGE.getValue(),
                        EventTracker.EventAction.CLICK.getValue(),
                        "calendar", "calendar");
                showCalendarFragment();
            } else if (item.getString("key").equals("onlineServices")) {//客服中心
                // Opens the service screen without changing the selected tab or mCurrentTag,
                // though initEnvelope still runs after it.
                new ServiceHelper().openOnlineService(ReflectionKillingActivity.this);
            } else if(item.getString("key").equals("community")){//社区
                mHomeTabView.setSelectPositon(pos);
                // "isCommunity" as the first argument keeps showCommunityFragment from calling
                // switchTo on an existing community fragment.
                showCommunityFragment("isCommunity","real_time");
            }
            // Every path that did not return early re-evaluates the floats for the tab now
            // current.
            initEnvelope();
        });
    }

    /**
     * 根据Tag跳转Tab Fragment
     */
    public void setTabFragment(String tag, String fragTag) {
        // A null or empty tag falls back to "quote". An unknown tag shows no fragment but still
        // sets the tab bar's current tag, the home icon and the floats.
        if (tag == null || tag.isEmpty()) {
            mCurrentTag = "quote";
        } else {
            mCurrentTag = tag;
        }
        // Obtained lazily because every show method looks fragments up through it.
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        mHomeTabView.setCurrentTag(mCurrentTag);

        switch (mCurrentTag) {
            case "home"://首页显示
                showHomeFragment(fragTag);
                break;
            case "quote"://行情显示
                showQuoteFragment(fragTag);
                break;
            case "trade"://交易显示
                showTradeFragment(fragTag);
                break;
            case "calendar":
                showCalendarFragment();
                break;
            case "flash_news":
                showFlashNewsFragment(fragTag);
                break;
            case "community":
                // Passing "community" rather than "isCommunity" as the first argument means an
                // existing community fragment is switched to fragTag.
                showCommunityFragment(mCurrentTag,fragTag);
                break;
            case "mySelf"://我
                showMeFragment();
                break;
            case "message":
                showMessageFragment();
                break;
        }
        if (!mCurrentTag.equals("home")) {
            if (mHomeTabView != null)
                mHomeTabView.setPositionIcon(0, 0);
        } else {
            if (mHomeTabView != null)
                mHomeTabView.setPositionIcon(0, mHomeRefresh);
        }
        initEnvelope();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        if (outState != null) {
            outState.putString("mCurTag", mCurrentTag);
            LogUtil.i("onSaveInstanceState " + mCurrentTag);
        }

    }

    /**
     * Keeps only the fragment whose tag matches; all others go in one transaction, committed with
     * state loss allowed so it can run after state is saved. Quote and trade get their own
     * removeFragment call first, removing home resets mHomeRefresh to 0, and the message fragment
     * is left alone. tag must be non-null.
     */
    public void removeFragment(String tag) {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        mFragmentTransaction = mFragmentManager.beginTransaction();
        if (mHomeFragment != null && !tag.equals("home")) {
            mFragmentTransaction.remove(mHomeFragment);
            mHomeFragment = null;
            mHomeRefresh = 0;
        }
        if (mQuoteFragment != null && !tag.equals("quote")) {
            mQuoteFragment.removeFragment();
            mFragmentTransaction.remove(mQuoteFragment);
            mQuoteFragment = null;
        }
        if (mTradeFragment != null && !tag.equals("trade")) {
            mTradeFragment.removeFragment();
            mFragmentTransaction.remove(mTradeFragment);
            mTradeFragment = null;
        }
        if (mCalendarFragment != null && !tag.equals("calendar")) {
            mFragmentTransaction.remove(mCalendarFragment);
            mCalendarFragment = null;
        }
        if (mFlashNewsFragment != null && !tag.equals("flash_news")) {
            mFragmentTransaction.remove(mFlashNewsFragment);
            mFlashNewsFragment = null;
        }
        if(mCommunityFragment != null && !tag.equals("community")){
            mFragmentTransaction.remove(mCommunityFragment);
            mCommunityFragment = null;
        }
        if (mMeFragment != null && !tag.equals("mySelf")) {
            mFragmentTransaction.remove(mMeFragment);
            mMeFragment = null;
        }
        mFragmentTransaction.commitAllowingStateLoss();
        if (mHomeTabView != null)
            mHomeTabView.refreshData();
    }

    /**
     * 显示行情视图
     */
    public void showQuoteFragment(String subTag) {
        // A fragment already under "quote" is reused and switched to subTag when that is
        // non-empty; a new one gets subTag in its arguments. subTag must be non-null, since
        // isEmpty is called on it when reusing.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        hasOrderDialog = false;
        ImmersionBar.with(mContext).statusBarDarkFont(true).transparentStatusBar().init();
        mCurrentTag = "quote";
        mQuoteFragment = (QuoteFragment) mFragmentManager.findFragmentByTag(mCurrentTag);
        if (mQuoteFragment == null) {
            mQuoteFragment = QuoteFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("subTag", subTag);
            mQuoteFragment.setArguments(bundle);
        } else {
            if(!subTag.isEmpty()){
                QuoteFragment quote = (QuoteFragment) mQuoteFragment;
                quote.switchTo(subTag);
            }

        }
        showFragment(mQuoteFragment);

    }

    /**
     * 显示首页
     */
    public void showHomeFragment(String fragTag) {
        // Does real work only when homeFucType() is 1; otherwise mCurrentTag becomes "home" but no
        // fragment is shown. Each successful call applies ChannelConfig parameter set 0 to
        // ParamManager before showing.
        hasOrderDialog = false;
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        ImmersionBar.with(mContext).statusBarDarkFont(true).transparentStatusBar().init();
        mCurrentTag = "home";
        //判断首页模版
        if(ConfigUtil.instance().homeFucType() == 1) {
            mHomeFragment = (HomeFragment) mFragmentManager.findFragmentByTag(mCurrentTag);
            if (mHomeFragment == null) {
                mHomeFragment = HomeFragment.ooOOOoO0(fragTag);
            } else {
                if (!TextUtils.isEmpty(fragTag) && !fragTag.equals("home")) {
                    ((HomeFragment) mHomeFragment).switchTo(fragTag);
                }
            }
            ParamManager.getInstance().apply(ChannelConfig.getInstance().getParams(0));

            showFragment(mHomeFragment);
        }
    }


    /**
     * 显示快讯视图
     */
    public void showFlashNewsFragment(String subTag) {

        // A fragment under "flash_news" is reused only when it is a FlashNewsFragment, which makes
        // the later cast hold; the drawer lock mode is not touched, so it keeps whatever the
        // previous tab set.
        hasOrderDialog = false;
        ImmersionBar.with(mContext).statusBarDarkFont(true).transparentStatusBar().init();
        mCurrentTag = "flash_news";
        PushMsgTabFragment fragment = (PushMsgTabFragment) mFragmentManager.findFragmentByTag(mCurrentTag);
        if (fragment instanceof FlashNewsFragment) {
            mFlashNewsFragment = fragment;
        }else {
            mFlashNewsFragment = null;
        }
        if (mFlashNewsFragment == null) {
            mFlashNewsFragment = FlashNewsFragment.newInstance(subTag);
        }else {
            if (!TextUtils.isEmpty(subTag)){
                ((FlashNewsFragment) mFlashNewsFragment).switchTo(subTag);
            }
        }
        showFragment(mFlashNewsFragment);

    }
    /**
     * 显示交易视图
     */
    public void showTradeFragment(String subTag) {
        // Trade is the only tab that sets hasOrderDialog true. A null or empty subTag is accepted
        // here and simply adds no arguments and no switch.
        hasOrderDialog = true;
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        ImmersionBar.with(mContext).statusBarColor(R.color.color_a).statusBarDarkFont(true).transparentStatusBar().init();
        mCurrentTag = "trade";
        mTradeFragment = (TradeFragment) mFragmentManager.findFragmentByTag(mCurrentTag);
        if (mTradeFragment == null) {
            mTradeFragment = TradeFragment.newInstance();

            if (subTag != null && !subTag.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("mCurTag", subTag);
                mTradeFragment.setArguments(bundle);
            }

        } else {
            if (subTag != null && !subTag.isEmpty()) {
                mTradeFragment.switchTo(subTag);
            }
        }
        showFragment(mTradeFragment);
    }

    /**
     * 显示日历
     */
    public void showCalendarFragment() {
        // Leaves hasOrderDialog and the drawer lock mode as the previous tab set them.
        ImmersionBar.with(mContext).statusBarDarkFont(true).transparentStatusBar().init();
        mCurrentTag = "calendar";
        mCalendarFragment = (PushMsgTabFragment) mFragmentManager.findFragmentByTag(mCurrentTag);
        if (mCalendarFragment == null) {
            mCalendarFragment = CalendarFragment.newInstance(true);
        }

        showFragment(mCalendarFragment);
    }
    /**
     * 显示社区
     */
    public void showCommunityFragment(String param1,String param2) {
        // A new fragment gets both parameters; an existing one switches to param2 only when param1
        // is not "isCommunity".
        ImmersionBar.with(mContext).statusBarDarkFont(true).transparentStatusBar().init();
        mCurrentTag = "community";
        mCommunityFragment = (PushMsgTabFragment) mFragmentManager.findFragmentByTag(mCurrentTag);
        if(mCommunityFragment == null){
            mCommunityFragment = CommunityFragment.newInstance(param1,param2);
        }else{
            if(!param1.equals("isCommunity")){
                ((CommunityFragment)mCommunityFragment).switchTo(param2);
            }
        }
        showFragment(mCommunityFragment);
    }

    /**
     * Built lazily on the first back press by showExitDialog; the constructor resets it to null.
     */
    public ExitDialog mExitDialog;
    public void showMessageFragment() {
        hasOrderDialog = false;
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        ImmersionBar.with(mContext).statusBarDarkFont(true).transparentStatusBar().init();
        mCurrentTag = "message";
        mMessageFragment = (MessageFragment) mFragmentManager.findFragmentByTag(mCurrentTag);
        if (mMessageFragment == null) {
            mMessageFragment = new MessageFragment();
        }
        showFragment(mMessageFragment);
        // Messages are refreshed every time this tab is shown, after the fragment is attached.
        mMessageFragment.refreshMessages();
    }


    /**
     * 显示我的
     */
    public void showMeFragment() {
        hasOrderDialog = false;
        // Me is the only tab that locks the drawer closed; quote, home, trade and message unlock
        // it again, while calendar, flash news and community keep the mode as it was.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ImmersionBar.with(mContext).statusBarColor(R.color.color_a).statusBarDarkFont(true).transparentStatusBar().init();
        mCurrentTag = "mySelf";
        mMeFragment = (PushMsgTabFragment) mFragmentManager.findFragmentByTag(mCurrentTag);
        if (mMeFragment == null) {
            mMeFragment = MeFragmentProvider.obtainPitchFragment(this);

        }
        showFragment(mMeFragment);
    }

    @Override
    public void quoteServerNotice(Boolean open) {
        if (mQuoteFragment != null) {
            mQuoteFragment.quoteServerNotice(open);
        }
        if (mTradeFragment != null) {
            mTradeFragment.quoteServerNotice(open);
        }
    }

    @Override
    public void tradeServerNotice(Boolean open) {
        // The base class handles the notice first; only the quote fragment is told afterwards.
        super.tradeServerNotice(open);
        if (mQuoteFragment != null) {
            mQuoteFragment.tradeServerNotice(open);
        }
    }

    /**
     * Subscribed to "REPLY_STATUS_PROGRESS" and forwarded to the quote and trade fragments that
     * exist.
     */
    public void onProgressVisible(Boolean show) {
        if (mQuoteFragment != null) {
            mQuoteFragment.onProgressVisible(show);
        }
        if (mTradeFragment != null) {
            mTradeFragment.onProgressVisible(show);
        }
    }

    /**
     * Needs mHomeTabView bound; called from initViewData and on "REPLY_RFRESH_MESSAGE".
     */
    public void messageVisibility() {
        LogUtil.i(TAG, "messageVisibility");
        mHomeTabView.refreshData();
        if (mMeFragment != null) {
            if (mMeFragment instanceof MeFragment) {
                ((MeFragment) mMeFragment).refreshMessage();
            }
        }
    }

    @Override
    public void finish() {
        // The presenter is detached after super.finish, and mPresenter is kept, so onDestroy
        // clears it again.
        super.finish();
        if (mPresenter != null) {
            mPresenter.setPresenterImpl(null);
            mPresenter.clear();
        }


    }

    @Override
    public void onDestroy() {
        // Background work is shut down before the base teardown; any LoadingDialog still current
        // is dismissed so it does not outlive the activity.
        AppMain.getApp().shotDownBackground(this);
        super.onDestroy();
        if (LoadingDialog.getCurrent() != null) {
            LoadingDialog.getCurrent().dismiss();
        }
        if (mPresenter != null) {
            mPresenter.showPasswordError();
            mPresenter.setPresenterImpl(null);
            mPresenter.clear();
        }
        if (check != null) {
            check = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.e("onKeyDown = " + keyCode);
        // Back never reaches super, so it does not close the activity; the exit dialog is shown
        // and true consumes the event. Other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    public void showExitDialog() {
        // Reusing one dialog and checking isShowing means repeated back presses never stack
        // dialogs.
        if (mExitDialog == null) {
            mExitDialog = ExitDialog.create(this);
        }
        if (!mExitDialog.isShowing()) {
            mExitDialog.show();
        }
    }

    /**
     * Snapshot used by the hide/show pair; both start GONE, so calling showFloatLayout before any
     * hideFloatLayout hides both views.
     */
    public int floatLayoutVisibility = View.GONE;
    public int rlEnvelopeVisibility = View.GONE;

    /**
     * 隐藏信封悬浮图标
     */
    public void hideFloatLayout() {
        // Calling this twice in a row records GONE the second time, so a later showFloatLayout
        // keeps both views hidden.
        floatLayoutVisibility = activity_float_layout.getVisibility();
        rlEnvelopeVisibility = rlEnvelope.getVisibility();
        activity_float_layout.setVisibility(View.GONE);
        rlEnvelope.setVisibility(View.GONE);
    }

    /**
     * 显示信封悬浮图标
     */
    public void showFloatLayout() {
        activity_float_layout.setVisibility(floatLayoutVisibility);
        rlEnvelope.setVisibility(rlEnvelopeVisibility);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.i("ReflectionKillingActivity", "requestCode=" + requestCode + "-resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are tested in order and the first match wins; e.g. request 201 with result 205
        // skips the 201 branch, which needs result 200, and lands in the result 205 branch, while
        // request 101 matches whatever the result.
        if (requestCode == 101) {
            LogUtil.e("\u56fe\u8868\u754c\u9762\u8fd4\u56de\u5230\u4e3b\u9762\u677f ");
            // Disconnect, clear and reconnect, in that order, restart the chart quote connection
            // from an empty state before parameters are refreshed.
            ChartQuoteManager.getInstance().disconnect();
            ChartQuoteManager.getInstance().clear();
            ChartQuoteManager.getInstance().reconnect();
            ParamManager.getInstance().refresh();
        } else if (requestCode == 107 && resultCode == 106) {
            if (mMeFragment != null && mMeFragment instanceof MeFragment) {
                ((MeFragment) mMeFragment).onAccountUpdated();
            }
        } else if (requestCode == 201 && resultCode == 200) {
            // Same steps as a trade-tab tap for a logged-in user, with position 2 then selected in
            // the tab bar.
            showTradeFragment("");
            if (ServerState.isTradeEnabled()) {
                RequestTracker.getInstance().isCancelled();
            }
            mHomeTabView.setSelectPositon(2);
        } else if (requestCode == 100) {//消息类型
            if (mMessageFragment != null) {
                mMessageFragment.refreshMessages();
            }
        } else if (resultCode == 205) {
            if (mHomeFragment != null) {
                ((HomeFragment) mHomeFragment).refreshAccount();
            }
        } else if (resultCode == 207) {
            mHomeTabView.setSelectPositon(2);
        } else if (requestCode == 317 || requestCode == 313 || requestCode == 310) {
            if (mCommunityFragment != null) {
                // These request codes are handed to the community fragment so it can process its
                // own results.
                mCommunityFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents carrying "mCurTag" do anything: the tab is switched first, then "where"
        // values 208, 209, 210 and 212 trigger a follow-up, and any other value, including the
        // default 0, does nothing more.
        int where = intent.getIntExtra("where", 0);
        LogUtil.i(TAG, "onNewIntent=" + where);
        if (intent.hasExtra("mCurTag")) {
            mCurrentTag = intent.getStringExtra("mCurTag");
            setTabFragment(mCurrentTag, "");

            switch (where) {
                case 208:
                    if(mMeFragment != null && mMeFragment instanceof MeFragment){
                        ((MeFragment) mMeFragment).handleNotice();
                    }
                    break;
                case 209:
                    ActivityManager.showActivityIndex(mContext);
                    break;
                case 210:
                    ActivityManager.showDeposit(mContext, 0.0);
                    break;
                case 212:
                    ActivityManager.gotoUserInfoEditActivity(mContext, 1, 10);
                    break;
            }
        }
    }

    public void showMeAccountDialog() {
        // Acts only when the me slot holds a MeFragment.
        if (mMeFragment != null && mMeFragment instanceof MeFragment) {
            ((MeFragment) mMeFragment).showAccountDialog();
        }
    }
}
