/*
 * Launch screen that starts config and ad loading, then leaves for the user guide, an
 * advertisement screen or the main tab. initViewData hands the work to TaskExecutor, which either
 * schedules a timed forward through onInitCompleted or waits for the updateCofig callbacks. The
 * flags hasFailConfig and hasUpdateConfig are shared by those callbacks and two RxBus
 * subscriptions, and they allow at most one config retry. forward() navigates only on its first
 * call, and onDestroy removes the pending handler task and the ad listener.
 */
package com.base.act;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.app.sdk.R;
import com.base.common.ActionCountUtil;
import com.base.common.ActivityManager;
import com.base.common.AppMain;
import com.base.common.CommonTools;
import com.base.common.ConfigUtil;
import com.base.common.ENV;
import com.base.common.GTConfig;
import com.base.common.NetUtil;
import com.base.libs.PermissionUtil;

import fitness.flower.educational.CarTouch.StartupManager;

import intellectual.combine.ExpensivePipe.StatisticsParticipant.AdvertiseManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import config.presenter.callback.show.ShowCallback;

import occupy.given.CarTouch.StatisticsParticipant.RxBus;

import pack.citizen.ExpensivePipe.StatisticsParticipant.AppStartPresenter;

import pack.regular.YouPowder.CarTouch.AdvertiseActivity;

import team.damage.attend.LogUtil;

public class WelcomeActivity extends BaseActivity {
    /**
     * Used as the log tag for every LogUtil call in this class.
     */
    public String TAG = "base-" + WelcomeActivity.class.getSimpleName();
    public static final int DELAY = 500; // show how long

    /**
     * The default of 10 is replaced in onCreate by ENV.getCompanyId().
     */
    public int companyType = 10; // 企业号

    /**
     * Posted by onInitCompleted on the app-wide handler and kept so that onDestroy and the ad
     * listener can cancel it.
     */
    public Runnable delayedTask;

    public NetUtil presenter;

    /**
     * Set by the first forward() that gets past its guard, so later calls do not navigate a second
     * time.
     */
    public boolean isIntoActivity = false;

    /**
     * Becomes true on the first config failure with a status other than 1; after that, RxBus
     * replies act right away instead of only being recorded.
     */
    public boolean hasFailConfig = false;

    /**
     * Records that an RxBus reply came before any failure, so that the first failure retries
     * updateCofig instead of forwarding.
     */
    public boolean hasUpdateConfig = false;

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        companyType = ENV.getCompanyId();
    }

    @Override
    public void setActivityParam() {
        // Activity was brought to the front of an existing task, exit
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public int getLayoutView() {
        return R.layout.activity_welcome_bthq;
    }

    @Override
    public void initLayoutView() {

        // The flag is written after the report, so downloadNumber runs only while the flag is
        // still unset.
        if (!GTConfig.instance().getBooleanValue("action_user_download", false)) {
            ActionCountUtil.getInstance().downloadNumber();
            GTConfig.instance().setBooleanValue("action_user_download", true);
        }

    }

    @Override
    public void initViewData() {
        CommonTools.setOAID(getApplication());
        AppMain.getApp().initAppTerminal();
        StartupManager.getInstance().init();

        /*
         * 在后台线程中执行初始化
         */
        gay.penalty.eager.overall.TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                requestConfig();

                if (AppMain.getApp().isUseLocalConfig()) {
                    // Passing 0 deducts no elapsed time, so the wait is the full DELAY of 500 ms
                    // unless an ad is already ready.
                    onInitCompleted(0);
                } else {
                    updateCofig();
                }

                // 拷贝公式计算内容
                AppMain.getApp().copyFormular();

                // 初始化常用字体
                initTypeface();

                // 报价广场条索引初始化
                GTConfig.instance().setQuoteFragmentPosition(0);

            }
        });

    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // If config has already failed once, a config-file reply retries updateCofig; otherwise it
        // is only recorded.
        bindSubscription(RxBus.getInstance().toObservable("REPLY_CONFIG_FILE", Bundle.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        LogUtil.i(TAG, "REPLY_CONFIG_FILE");
                        if (hasFailConfig) {
                            updateCofig();
                        } else {
                            hasUpdateConfig = true;
                        }
                    }
                }));

        // After a config failure this reply forwards directly and releases the shared presenter;
        // before a failure it is only recorded.
        bindSubscription(RxBus.getInstance().toObservable("20014", Bundle.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        LogUtil.i(TAG, "REPLY_DOMAIN_JSON");
                        if (hasFailConfig) {
                            forward();
                            if (AppMain.getApp().mcPresenter != null) {
                                AppMain.getApp().mcPresenter.setPresenterImpl(null);
                                AppMain.getApp().mcPresenter = null;
                            }
                        } else {
                            hasUpdateConfig = true;
                        }
                    }
                }));
    }

    final void updateCofig() {
        LogUtil.i(TAG, "updateCofig");
        // successShow forwards only for status 1. failShow forwards for status 1; for other
        // statuses, the first failure retries if a reply was recorded and forwards otherwise, and
        // a second failure always forwards. For example, a failure with status 0 after a reply
        // leads to a retry, and the next status 0 failure forwards.
        AppMain.getApp().setConfigPresenter(this, false, true, new ShowCallback() {

            @Override
            public void successShow(int status_flag) {
                if (status_flag == 1) {
                    LogUtil.i(TAG, "successShow");
                    forward();
                }
                // After every success result the shared mcPresenter gets a null implementation and
                // the field is cleared, whether or not forward ran.
                if (AppMain.getApp().mcPresenter != null) {
                    AppMain.getApp().mcPresenter.setPresenterImpl(null);
                    AppMain.getApp().mcPresenter = null;
                }
            }

            @Override
            public void failShow(int status_flag, String status_msg) {
                LogUtil.i(TAG, "failShow status = " + status_flag);
                if (status_flag == 1) {
                    forward();
                    if (AppMain.getApp().mcPresenter != null) {
                        AppMain.getApp().mcPresenter.setPresenterImpl(null);
                        AppMain.getApp().mcPresenter = null;
                    }
                } else {
                    if (!hasFailConfig) {
                        hasFailConfig = true;
                        if (hasUpdateConfig) {
                            updateCofig();
                        } else {
                            forward();
                            if (AppMain.getApp().mcPresenter != null) {
                                AppMain.getApp().mcPresenter.setPresenterImpl(null);
                                AppMain.getApp().mcPresenter = null;
                            }
                        }
                    } else {
                        forward();
                        if (AppMain.getApp().mcPresenter != null) {
                            AppMain.getApp().mcPresenter.setPresenterImpl(null);
                            AppMain.getApp().mcPresenter = null;
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化字体
     */
    final void initTypeface() {
        // Both fonts go into the shared GTConfig so other screens can use them.
        GTConfig.instance().typefaceBold = Typeface.createFromAsset(getAssets(),
                "bold.otf");
        GTConfig.instance().typefaceMedium = Typeface.createFromAsset(getAssets(),
                "Medium.ttf");
    }

    /**
     * Both the delayed task and the ad listener call this method; it forwards with no further
     * checks.
     */
    public void checkBeforeForward() {
        forward();
    }

    public void requestAppStart() {
        // Any exception from the start request is swallowed, so forward() still goes on to
        // navigate.
        try {
            new AppStartPresenter(this).requestAppStart();
        } catch (Exception e) {

        }
    }

    @Override
    public void requestPermission(PermissionUtil.OnRequestPermissionResult l) {
        // No permission is requested here: only the app-start report is sent, and l is not called.
        ActionCountUtil.getInstance().reportAppStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // JPush receives lifecycle calls only while isShowGlobal() is true, matching onPause.
        if (ConfigUtil.instance().isShowGlobal()) {
            JPushInterface.onResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ConfigUtil.instance().isShowGlobal()) {
            JPushInterface.onPause(this);
        }
    }

    @Override
    public void onDestroy() {
        // The task was posted on the app handler, which is not tied to this activity, so it must
        // be removed here or it could forward after destroy.
        if (null != delayedTask) {
            AppMain.getApp().getHandler().removeCallbacks(delayedTask);
            delayedTask = null;
        }
        super.onDestroy();

        // Clears the listener registered with AdvertiseManager so that completion events no longer
        // reach this activity.
        if (null != listener) {
            AdvertiseManager.getInstance().setCompletedListener(null);
            listener = null;
        }

    }

    final void requestConfig() {
        // A new NetUtil is created on each call and requests the ads list with the fixed arguments
        // "10" and null.
        presenter = new NetUtil();
        presenter.getFuncAdsList(this, "10", null);
    }

    // 广告未就绪时：注册完成监听，并延迟 DELAY 毫秒（扣除已耗时间）后继续；广告已就绪时：立即继续
    final void onInitCompleted(long time) {
        // Elapsed time is deducted from DELAY and clamped at zero: time 200 gives 300 ms, and time
        // 700 gives -200, which becomes 0.
        long tmpDelay = DELAY - time;
        if (tmpDelay <= 0) {
            tmpDelay = 0;
        }

        long actualDelay = tmpDelay;

        // Both the listener and the timer can fire; the listener removes the timer, and forward's
        // guard stops a second navigation.
        if (AdvertiseManager.getInstance().isAdvertiseReady()) {
            actualDelay = 0;
        } else {
            listener = new AdvertiseCompletedListener();
            AdvertiseManager.getInstance().setCompletedListener(listener);
            actualDelay = tmpDelay;
        }

        System.currentTimeMillis();
        delayedTask = new Runnable() {

            @Override
            public void run() {
                checkBeforeForward();
            }
        };

        // Posting from the background task is possible because the handler comes from AppMain.
        AppMain.getApp().getHandler().postDelayed(delayedTask, actualDelay);

    }

    public void forward() {

        // These two init calls run on every call to forward, including repeated ones, because they
        // come before the guard.
        AppMain.getApp().initPieWebView();
        AppMain.getApp().initParam();

        if (isIntoActivity == false) {
            isIntoActivity = true;
            // The guide is shown only when "userfirst" is unset and the guide feature is on; this
            // branch does not finish the activity.
            if (!GTConfig.instance().getBooleanValue("userfirst") && ConfigUtil.instance().hasUserGuideFunction()) {
                // 用户引导界面
                fitness.discrimination.CarTouch.StatisticsParticipant.EventStatistics.report(fitness.discrimination.CarTouch.StatisticsParticipant.EventStatistics.Module.LAUNCH.getCode(),
                        fitness.discrimination.CarTouch.StatisticsParticipant.EventStatistics.Action.ENTER.getCode(), null, "1");

                ActivityManager.showFirstLaunchIntroActivity(this, true, "", "");

            } else {
                // App进入
                requestAppStart();
                // A true result means the ad screen was already started and this activity
                // finished, so nothing is left to do.
                if (showAdvertisePage()) {

                } else {
                    // A "where" extra equal to 15 passes the launch extras on to the main tab and
                    // reports "2"; any other launch reports "1".
                    if (getIntent().getExtras() != null && getIntent().getIntExtra("where", 0) == 15) {
                        fitness.discrimination.CarTouch.StatisticsParticipant.EventStatistics.report(fitness.discrimination.CarTouch.StatisticsParticipant.EventStatistics.Module.LAUNCH.getCode(), fitness.discrimination.CarTouch.StatisticsParticipant.EventStatistics.Action.ENTER.getCode(), null, "2");
                        ActivityManager.showMainTab(this, "home", getIntent().getExtras());
                    } else {
                        fitness.discrimination.CarTouch.StatisticsParticipant.EventStatistics.report(fitness.discrimination.CarTouch.StatisticsParticipant.EventStatistics.Module.LAUNCH.getCode(), fitness.discrimination.CarTouch.StatisticsParticipant.EventStatistics.Action.ENTER.getCode(), null, "1");
                        ActivityManager.showMainTab(this, "home", 0);
                    }
                    finish();
                }
            }
        }
    }

    private boolean showAdvertisePage() {
        // The launch extras are copied so that the ad screen receives the same data the main tab
        // would have received.
        if (AdvertiseManager.getInstance().isAdvertiseReady()) {
            Intent intent = new Intent();
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.setClass(this, AdvertiseActivity.class);
            startActivity(intent);
            finish();
            // The fade transition is applied after startActivity and finish, so it replaces the
            // default animation for this switch.
            overridePendingTransition(R.anim.fade_enter, R.anim.fade_out);
            return true;
        }
        return false;
    }

    /**
     * Kept so that onDestroy can tell whether a listener was registered and clear it.
     */
    public AdvertiseCompletedListener listener;

    public class AdvertiseCompletedListener implements AdvertiseManager.CompletedListener {

        @Override
        public void onCompleted() {
            // Cancels the pending timer so that the timed path cannot run checkBeforeForward a
            // second time.
            if (null != delayedTask) {
                AppMain.getApp().getHandler().removeCallbacks(delayedTask);
            }
            checkBeforeForward();
        }
    }

}
