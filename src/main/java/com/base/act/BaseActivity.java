/*
 * Base Activity that the app's screens extend, giving each the same startup sequence and shared
 * helpers. onCreate first handles restarts: it finishes a WelcomeActivity brought to front, or
 * relaunches the app and kills the process when AppMain's startFlag is set. Otherwise it applies
 * theme, orientation, language and screen scaling, sets the content view from a layout id or a
 * ViewBinding, and adds the activity to ActivityStack. It then calls requestPermission, which
 * registers RxBus listeners and runs the abstract initLayoutView and initViewData. Subscriptions
 * collect in mCompositeDisposable and are cleared on finish and onDestroy, and isResumed limits
 * quote re-subscription to activities that are in front. Other helpers show loading dialogs, toast
 * popups, order-result dialogs with sound and vibration, and switch main-page fragments.
 */
package com.base.act;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.app.sdk.R;
import com.base.common.ActionCountUtil;
import com.base.common.ActivityManager;
import com.base.common.AppMain;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;
import com.base.libs.PermissionUtil;
import com.base.libs.PushMsgTabFragment;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import ActionObject.DisciplineMinister.WineTap.ResortGod.MainState;
import ActionObject.DisciplineMinister.WineTap.ResortGod.QuoteSubscriber;

import code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener;

import code.story.StatisticsParticipant.CarTouch.ToastPopWindow;

import congressional.heart.StatisticsParticipant.StatisticsParticipant.ActivityRegistry;

import constitutional.CarTouch.StatisticsParticipant.StatisticsParticipant.ActivityStack;

import counter.level.StatisticsParticipant.LoadingDialog;

import counter.male.StatisticsParticipant.StatisticsParticipant.GlobalPopWindow;

import fitness.flower.educational.CarTouch.QuoteDataManager;

import fitness.him.StatisticsParticipant.WoundMale.BottomCommonResultFailDialog;

import freedom.exist.CarTouch.StatisticsParticipant.OnDismissedListener;

import intellectual.combine.StatisticsParticipant.StatisticsParticipant.AmountFormatter;

import intellectual.educational.DataRefreshable;

import mail.african.common.dialog.TipDialog;

import intellectual.transfer.ought.arm.ReflectionKillingActivity;

import moral.participant.WoundMale.StatisticsParticipant.ScreenAdapter;

import occupy.StatisticsParticipant.StatisticsParticipant.StringUtil;

import occupy.given.CarTouch.StatisticsParticipant.RxBus;

import pack.CarTouch.StatisticsParticipant.StatisticsParticipant.CommonPopWindow;

import project.frequently.majority.BaseDialog;

import romantic.fourth.elect.effort.CommonTitleBar;

import team.damage.attend.LogUtil;

import team.graduate.bell.DoubleUtil;

/**
 * 所有Activity的父类
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    public final String TAG = "BaseActivity";
    /**
     * Set to this activity in onCreate once the restart checks pass; stays null if onCreate
     * returned early.
     */
    public FragmentActivity mContext;

    /**
     * Bundle passed to onCreate, kept so subclasses can read restored state after super.onCreate
     * returns.
     */
    public Bundle savedInstanceState;
    /**
     * onRequestPermissionsResult forwards permission results to this helper only when it is
     * non-null.
     */
    public PermissionUtil mAccessStoragePermission;

    /**
     * Tag that showFragment uses both to look up an existing fragment and to add a new one.
     */
    public String mCurrentTag = "";//当前显示fragment的tag

    /**
     * Created lazily by bindSubscription; finish and onDestroy clear it, which disposes every
     * subscription added so far.
     */
    public CompositeDisposable mCompositeDisposable;
    /**
     * Looked up by id in onCreate; null when the layout has no common_title_bar view.
     */
    public CommonTitleBar mTitleBar = null;

    /**
     * Set true in onResume and false in onStop, not onPause, so a paused but still visible
     * activity counts as resumed.
     */
    public boolean isResumed = false;  //判断当前是否在前台的Activity中

    /**
     * onCreate fetches it; onDestroy sets it to null, and showFragment fetches it again when it is
     * null.
     */
    public FragmentManager mFragmentManager = null;
    /**
     * Replaced by a fresh transaction on every showFragment call; each one is committed once.
     */
    public FragmentTransaction mFragmentTransaction = null;
    /**
     * Fragment shown last by showFragment, hidden when the next one is shown.
     */
    public PushMsgTabFragment mCurrentFragment = null;
    /**
     * Loading dialog for this activity; showLoading replaces it only when it is null or hidden,
     * and hideLoading dismisses it and sets it to null.
     */
    public LoadingDialog mProgress;
    /**
     * Created on first need by showOrderFailDialog and set back to null when it is dismissed, so
     * each later call builds a new dialog.
     */
    public BottomCommonResultFailDialog mBottomCommonResultFailDialog;
    /**
     * Used for the content view only when getLayoutView returns 0, so a subclass must call
     * initialViewBinding before onCreate reaches setContentView.
     */
    private ViewBinding binding = null;

    /**
     * Built on the first playSound call and released in onDestroy.
     */
    public SoundPool mSoundPool;
    /**
     * Reused by showToastPopWindow while it is not dismissed; hidden and set to null in onDestroy.
     */
    public ToastPopWindow toast = null;
    /**
     * showOrderFailDialog and showOrderTips both return without showing anything while this is
     * false; this class never sets it to true.
     */
    public boolean hasOrderDialog = false;

    public Gson gson = new Gson();

    /**
     * Hidden and set to null in onDestroy if set.
     */
    public CommonPopWindow popWindow = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "onCreate");
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought forward, so this new
        // welcome instance finishes at once and no setup below runs.
        if (this instanceof WelcomeActivity && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //重启 WelcomeActivity,就退出当前Activity；不再新启界面
            LogUtil.e("重启 WelcomeActivity");
            finish();
            return;
        } else if (AppMain.getApp().startFlag && !(this instanceof WelcomeActivity)) {
            // startFlag set on a non-welcome activity: build a fresh task from the launcher
            // intent, start it, then end the process so the app starts over at its entry screen.
            LogUtil.i(TAG, "重启 " + this.getClass().getSimpleName());
            //重启 应用到启动界面
            final Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            Intent restartIntent = Intent.makeRestartActivityTask(intent.getComponent());
            startActivity(restartIntent);
            Process.killProcess(Process.myPid());
            System.exit(0);
            return;
        }

        // Clearing startFlag here stops later activities in this process from taking the restart
        // branch above.
        mContext = this;
        AppMain.getApp().startFlag = false;
        this.savedInstanceState = savedInstanceState;
        // Theme, orientation, language and setActivityParam all run before setContentView, so
        // overrides of setScreenOrien and setActivityParam act before the layout is inflated.
        AppMain.getApp().setThemeMode(this);
        setScreenOrien();//设置屏幕方向
        //多语言环境
        GTConfig.instance().configureLanguage(this);
        setActivityParam();

        ScreenAdapter.initScale(getApplication(), this);

        // A layout id of 0 together with a binding selects the binding's root view; in every other
        // case the id from getLayoutView is inflated.
        if (getLayoutView() == 0 && binding != null) {
            setContentView(binding.getRoot());
         } else {
            setContentView(getLayoutView());
         }

        mTitleBar = (CommonTitleBar) findViewById(R.id.common_title_bar);//获取通用标题栏
        initImmersionBar();
        LogUtil.i(TAG, "class on create " + this.getClass().getSimpleName());

        mFragmentManager = getSupportFragmentManager();

        // Registered here; finish and onDestroy both remove the activity from the stack again.
        ActivityStack.getInstance().addActivity(this);

        //权限请求
        requestPermission(null);
    }

    //Activity绑定界面
    public void initialViewBinding(ViewBinding viewBinding) {
        // Stores the binding that onCreate uses when getLayoutView returns 0.
        binding = viewBinding;
    }

    /**
     * 初始化沉浸式状态栏
     */
    public void initImmersionBar() {
        // Every screen except WelcomeActivity gets the status bar colour, dark status bar icons
        // and keyboard handling.
        if (!(this instanceof WelcomeActivity)) {//欢迎界面不需要沉浸式
            Log.i(TAG, "this=" + this);
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_e)

                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .init();
        }
    }

    /**
     * 设置屏幕转向，可以在子类中重写此方法
     */
    public void setScreenOrien() {
    }

    /**
     * 设置Activity参数
     */
    public void setActivityParam() {
    }

    /**
     * 需要申请的权限，可以在子类中重写此方法
     */
    public void requestPermission(PermissionUtil.OnRequestPermissionResult callback) {
        // The callback is not used here; the method runs the setup steps straight away,
        // registering listeners before the views they may update are initialized.
        registerRxBus();
        initLayoutView();
        initViewData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results reach the helper only when it has been assigned.
        if (null != mAccessStoragePermission) {
            mAccessStoragePermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 初始化布局View
     */
    public abstract void initLayoutView();

    /**
     * 初始化View数据
     */
    public abstract void initViewData();

    /**
     * 获取布局View
     */
    public abstract int getLayoutView();

    /**
     * 点击按钮事件响应函数
     */
    @Override
    public void onClick(View v) {
    }


    /**
     * 注册事件
     */
    public void registerRxBus() {
        // 报价通知
        bindSubscription(RxBus.getDefault().toObservable("8000", Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean notice) throws Exception {
                        // Events posted under key "8000" reach quoteServerNotice on the main
                        // thread; the Disposable goes into mCompositeDisposable, so the listener
                        // stops when that is cleared.
                        quoteServerNotice(notice);
                    }
                }));

        // 交易通知
        bindSubscription(RxBus.getDefault().toObservable("8001", Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean notice) throws Exception {
                        // Events posted under key "8001" reach tradeServerNotice on the main
                        // thread, with the same lifetime as the quote listener.
                        tradeServerNotice(notice);
                    }
                }));

    }

    /**
     * 报价服务器状态通知
     */
    public void quoteServerNotice(Boolean notice) {
        // Account type 0 ignores quote server notices entirely.
        if (GTConfig.instance().getAccountType() == 0) {
            return;
        }

        LogUtil.e(this.getClass().getSimpleName() + " quoteServerNotice " + notice);
        // Re-subscribes only when the notice is true, this activity is resumed, and the quote
        // manager holds symbol type "15"; otherwise the notice is only logged.
        if (notice && isResumed && QuoteDataManager.getInstance().hasSymbolType("15")) {
            LogUtil.e(this.getClass().getSimpleName() + " quoteServerNotice 订阅" + notice);
            onSendQuote();

        }
    }

    /**
     * 交易服务器状态通知
     */
    public void tradeServerNotice(Boolean notice) {
        // Returns at once for account type 0 and does nothing otherwise; subclasses override it to
        // react to trade server events.
        if (GTConfig.instance().getAccountType() == 0) {
            return;
        }
    }

    /**
     * 发送行情订阅（子类重写）
     */
    public void onSendQuote() {
        // Default subscription sends the symbol codes that getSymbolCodes(0) returns; subclasses
        // override it to subscribe their own symbols.
        QuoteSubscriber.getInstance()
                .subscribe(QuoteDataManager.getInstance().getSymbolCodes(0));
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e(TAG, "class on onResume " + this.getClass().getSimpleName());
        //保持屏幕不关闭
        if (GTConfig.instance().getBooleanValue("keepscreenonopen", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        isResumed = true;
        // Page and session tracking started here are closed by the matching calls in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
        ActionCountUtil.getInstance().onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e(TAG, "class on onPause " + this.getClass().getSimpleName());
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
        ActionCountUtil.getInstance().onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.i(TAG, "class on onStop " + this.getClass().getSimpleName());
        isResumed = false;
    }

    @Override
    public void finish() {
        super.finish();
        LogUtil.i(TAG, "class on finish " + this.getClass().getSimpleName());

        // Removes from the stack and disposes subscriptions as soon as finish is called, so no
        // RxBus event reaches the activity while it is closing.
        ActivityStack.getInstance().removeActivity(this);
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onDestroy() {
        // Every teardown step is inside one try, so an exception in one step skips the steps after
        // it and is only printed.
        try {
            ImmersionBar.with(this).destroy();
            super.onDestroy();
            LogUtil.i(TAG, "class on onDestroy " + this.getClass().getSimpleName());
            if (mCompositeDisposable != null) {
                mCompositeDisposable.clear();
            }
            if (mFragmentManager != null) {
                mFragmentManager = null;
            }
            if (mFragmentTransaction != null) {
                mFragmentTransaction = null;
            }

            // Popups and dialogs owned by this activity are dismissed and set to null so they are
            // not left attached to a destroyed window.
            if (popWindow != null) {
                popWindow.hidden();
                popWindow = null;
            }

            if (dialogNew != null) {
                dialogNew.dismiss();
                dialogNew = null;
            }

            if (dialogWarn != null) {
                dialogWarn.dismiss();
                dialogWarn = null;
            }
            if (mBottomCommonResultFailDialog != null) {
                mBottomCommonResultFailDialog.dismiss();
                mBottomCommonResultFailDialog = null;
            }
            if (mSoundPool != null) {
                mSoundPool.release();
            }
            // The shared current LoadingDialog is dismissed only when it has an owner activity
            // that is not finishing, so that owner may be a different activity.
            if (LoadingDialog.getCurrentDialog() != null && LoadingDialog.getCurrentDialog().getOwnerActivity() != null && !LoadingDialog.getCurrentDialog().getOwnerActivity().isFinishing()) {
                LoadingDialog.getCurrentDialog().dismiss();
            }
            if (BaseDialog.getCurrentDialog() != null && BaseDialog.getCurrentDialog().getOwnerActivity() != null && !BaseDialog.getCurrentDialog().getOwnerActivity().isFinishing()) {
                BaseDialog.getCurrentDialog().dismiss();
            }
            // The global popup is hidden under the same rule, using the activity it holds.
            if (GlobalPopWindow.instance() != null && ((GlobalPopWindow) GlobalPopWindow.instance()).activity != null && !((GlobalPopWindow) GlobalPopWindow.instance()).activity.isFinishing()) {
                GlobalPopWindow.instance().hidden();
            }

            ActivityStack.getInstance().removeActivity(this);

            if (toast != null) {
                toast.hidden();
                toast = null;
            }
            // Dismisses this activity's own loading dialog, which the shared-dialog check above
            // may have skipped.
            hideLoading();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示提示窗
     */
    public void showToastPopWindow(String txt) {
        // Empty text shows nothing; a toast that is still open gets its text updated instead of
        // opening a second popup.
        if (StringUtil.isNotEmpty(txt)) {
            if (null != toast && !toast.isDismissed) {
                toast.updateText(txt);
            } else {
                toast = new ToastPopWindow(this, txt);
            }
            toast.show();
        }
    }

    /**
     * 添加绑定事件
     */
    public void bindSubscription(Disposable d) {
        // The composite is created on first use, so subscriptions added before onCreate still have
        // a place to go.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(d);
    }

    /**
     * 切换Fragment（Main页）
     */
    public void showFragment(PushMsgTabFragment fragment) {
        // Needed because onDestroy sets the manager to null.
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }

        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Adds the fragment only when nothing carries mCurrentTag and the fragment is not already
        // added; otherwise it is just shown. An IllegalStateException from add is printed and the
        // show still runs.
        if (mFragmentManager.findFragmentByTag(mCurrentTag) == null) {
            if (!fragment.isAdded()) {
                try {
                    mFragmentTransaction.add(R.id.contentFragment, fragment, mCurrentTag);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }

        if (null != mCurrentFragment) {
            // Hiding rather than removing the previous fragment keeps its views and state for when
            // it is shown again.
            mFragmentTransaction.hide(mCurrentFragment);
        }
        mFragmentTransaction.show(fragment);
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but a change committed
        // then may be lost when the activity is restored.
        mFragmentTransaction.commitAllowingStateLoss();
        mCurrentFragment = fragment;
    }

    public void showLoading() {
        // A dialog that is already showing is kept; a new one cannot be cancelled with the back
        // key, so hideLoading must dismiss it.
        if (mProgress == null || !mProgress.isShowing()) {
            mProgress = LoadingDialog.showDialog(this, "", "");
            mProgress.setCancelable(false);
        }
    }

    public void showLoading(String msg) {
        if (mProgress == null || !mProgress.isShowing()) {
            mProgress = LoadingDialog.showDialog(this, "", msg);
            mProgress.setCancelable(false);
        }
    }

    /**
     * Safe to call repeatedly; a null field means there is nothing to dismiss.
     */
    public void hideLoading() {
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress = null;
        }
    }

    /**
     * 显示委托失败提示框
     */
    public void showOrderFailDialog() {
        // A fail dialog already on screen, or hasOrderDialog being false, stops the call before
        // any dialog is built.
        if (mBottomCommonResultFailDialog != null && mBottomCommonResultFailDialog.isShowing()) {
            LogUtil.e("showOrderFailDialog 不显示");
            return;
        }
        if (!hasOrderDialog) {
            return;
        }
        DataItemDetail detail = new DataItemDetail();
        int accountStatus;
        // Status comes from account state: type 0 gives 0, no auth gives 1, auth without deposit
        // gives 2, auth with deposit gives 3.
        if (GTConfig.instance().getAccountType() == 0) {
            accountStatus = 0;
        } else {
            if (!GTConfig.instance().isHasAuth) {
                accountStatus = 1;
            } else {
                accountStatus = GTConfig.instance().mHasDeposit ? 3 : 2;
            }
        }
        detail.setStringValue("mCurrentTag", "pending_order_fail");
        detail.setIntValue("accountStatus", accountStatus);
        // Fail code 39 is the only code the button handler below acts on.
        detail.setIntValue("failCode", 39);

        if (mBottomCommonResultFailDialog == null) {
            LogUtil.e("showOrderFailDialog new 对象");
            mBottomCommonResultFailDialog = new BottomCommonResultFailDialog(this,
                    detail, new OnBtnClickListener() {

                @Override
                public void onBtnClick(int btnNum) {
                    // Close and first button take no action here beyond the dialog's own
                    // dismissal.
                    if (btnNum == R.id.icon_view_close || btnNum == R.id.tv_dialog_btn1) {
                        //关闭
                    } else  if (btnNum == R.id.tv_dialog_btn2) {
                        int failCode = detail.getInt("failCode");
                        if (failCode == 39) {
                            // Status 1 or 2 opens the index screen and finishes this activity
                            // unless it is the ReflectionKillingActivity itself; status 0 or 3
                            // takes the else branch.
                            if (accountStatus == 1 || accountStatus == 2) {
                                ActivityManager.showActivityIndex(mContext);
                                if (!(BaseActivity.this instanceof ReflectionKillingActivity)) {
                                    finish();
                                }
                            } else {
                                // 跳转到持仓列表
                                ReflectionKillingActivity activity = (ReflectionKillingActivity) ActivityRegistry.getActivity("ReflectionKillingActivity" + MainState.mainNum);
                                if(activity!=null) activity.setTabFragment("trade", "positionType");

                                if (!(BaseActivity.this instanceof ReflectionKillingActivity)) {
                                    setResult(120);
                                    finish();
                                }
                            }
                        }
                    }
                }
            }
            );
        }

        LogUtil.e("showOrderFailDialog 显示");
        mBottomCommonResultFailDialog.show();
        // The listener is attached after show and sets the field to null on dismiss, so the next
        // call builds a dialog with fresh account status instead of reusing the old detail.
        mBottomCommonResultFailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != mBottomCommonResultFailDialog) {
                    mBottomCommonResultFailDialog = null;
                }
            }
        });
    }

    /**
     * Order tip dialog; set to null when dismissed, which lets showOrderTips show a new one.
     */
    public TipDialog dialogNew;
    public TipDialog dialogWarn = null;

    /**
     * 显示挂单、交易提示框
     *
     */
    public void showOrderTips(final BaseActivity activity, DataItemDetail itemDetail) {
        // A tip already showing, or hasOrderDialog being false, makes the call return without a
        // dialog or sound.
        if (dialogNew != null && dialogNew.isShowing()) {
            LogUtil.e("showOrderTips 不显示");
            return;
        }
        if (!hasOrderDialog) {
            LogUtil.e("showOrderTips hasOrderDialog "+" + "+hasOrderDialog);
            return;
        }
        TipDialog.Builder tips = new TipDialog.Builder();
        tips.setMode(R.mipmap.a_icon_dialog_success);
        tips.setGravity(Gravity.CENTER);
        // getOrderTips must fill the builder before build, and its result decides which tab the
        // buttons open.
        final boolean isOrder = getOrderTips(itemDetail,tips);
        // 挂单，交易单弹框
        dialogNew = tips.build(BaseActivity.this);
        // Setting the field to null on dismiss lets the guard at the top allow the next tip.
        dialogNew.setOnDismissedListener(new OnDismissedListener() {
            @Override
            public void onDismissed(BaseDialog letter) {
                if (dialogNew!=null){
                    dialogNew = null;
                }
            }
        });
        dialogNew.setBtnClickListener(new OnBtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                // First button: pending orders open the position tab, closes open the profit tab,
                // then ActivityStack is asked to finish by the "ReflectionKillingActivity" name.
                if (id == R.id.tv_dialog_btn1) {
                    dialogNew.dismiss();
                    ReflectionKillingActivity activity = (ReflectionKillingActivity) ActivityRegistry.getActivity("ReflectionKillingActivity" + MainState.mainNum);
                    if(isOrder){
                        if(activity!=null) activity.setTabFragment("trade", "positionType");
                    }else {
                        if(activity!=null) activity.setTabFragment("trade", "profitType");
                    }
                    ActivityStack.getInstance().finishActivity("ReflectionKillingActivity");

                }else if (id == R.id.tv_dialog_btn2){
                    dialogNew.dismiss();
                    ReflectionKillingActivity activity = (ReflectionKillingActivity) ActivityRegistry.getActivity("ReflectionKillingActivity" + MainState.mainNum);
                    if(!isOrder){
                        if(activity!=null) activity.setTabFragment("trade", "positionType");
                    }
                    ActivityStack.getInstance().finishActivity("ReflectionKillingActivity");
                }

            }
        });
        dialogNew.show();
        //声音提示
        playSound(activity);
    }

    /**
     * 组装文字
     */
    private boolean getOrderTips(DataItemDetail itemDetail, TipDialog.Builder tips) {
        StringBuilder message = new StringBuilder();
        String name = QuoteDataManager.getInstance().getSymbolName(itemDetail);
        boolean isOrder = false;
        // DealType 2 (limit) and 4 (stop) are pending orders: isOrder is true and the footer reads
        // as order created.
        if (itemDetail.getInt("DealType") == 2 || itemDetail.getInt("DealType") == 4) { // 挂单(4:挂单止损 2:挂单限价)
            isOrder = true;
            tips.setFooter(AppMain.getAppString(R.string.order_type_create_suc));
            message.append(name);
            if (itemDetail.getInt("DealType") == 2) {
                message.append(AppMain.getAppString(R.string.order_hint_limit_trade));
            } else if (itemDetail.getInt("DealType") == 4) {
                message.append(AppMain.getAppString(R.string.order_hint_stop_trade));
            }
            tips.setSubText(AppMain.getAppString(R.string.order_result_to_order));
        } else if (itemDetail.getInt("DealType") == 16) {
            tips.setFooter(AppMain.getAppString(R.string.order_type_close_suc));
            message.append(name);
            message.append(AppMain.getAppString(R.string.order_hint_losses_closing));
            tips.setSubText(AppMain.getAppString(R.string.order_result_profit));
            tips.setLeftText(AppMain.getAppString(R.string.order_result_to_close));
        } else if (itemDetail.getInt("DealType") == 32) {
            tips.setFooter(AppMain.getAppString(R.string.order_type_close_suc));
            message.append(name);
            message.append(AppMain.getAppString(R.string.order_hint_stop_earnings_closing));
            tips.setSubText(AppMain.getAppString(R.string.order_result_profit));
            tips.setLeftText(AppMain.getAppString(R.string.order_result_to_close));
        } else if (itemDetail.getInt("DealType") == 64 || itemDetail.getInt("DealType") == 160) {
            tips.setFooter(AppMain.getAppString(R.string.order_type_close_suc2));
            message.append(name);
            message.append(AppMain.getAppString(R.string.order_hint_position_closing));
            tips.setSubText(AppMain.getAppString(R.string.order_result_profit));
            tips.setLeftText(AppMain.getAppString(R.string.order_result_to_close));
        } else {
            // Any other DealType counts as an order but gets no footer, sub text or symbol name,
            // only the lot and price below.
            isOrder = true;
        }
        // Lot and price are appended for every type; e.g. DealType 32, Volume "0.1", DealPrice
        // "1.2345" gives name, stop-earnings text, lot text, then "@1.2345".
        message.append(AppMain.getAppString(R.string.order_hint_lot, itemDetail.getString("Volume")));
        message.append("@" + itemDetail.getString("DealPrice"));

        LogUtil.e("showOrderTips 当日成交::" + message);
        itemDetail.Dump();
        tips.setMessage(message);
        //获取盈亏金额
        if (!isOrder) {
            String profit = itemDetail.getString("Profit");
            String interestCharge = itemDetail.getString("Interest");
            if(!TextUtils.isEmpty(profit)||!TextUtils.isEmpty(interestCharge)){
                // 缺失的一项按0计算
                double profitFloat = DoubleUtil.add(TextUtils.isEmpty(profit) ? 0 : Double.valueOf(profit), TextUtils.isEmpty(interestCharge) ? 0 : Double.valueOf(interestCharge));
                int scale = DoubleUtil.getScale(profitFloat);
                String profitMoney = AmountFormatter.format(DoubleUtil.round(profitFloat, 2), scale);
                tips.setRightText(profitMoney);
            }
        }
        return isOrder;
    }

    /**
     * 播放提示音
     */
    private void playSound(Context context) {
        // Sound is on unless the setting has been turned off; the pool is built once and reused by
        // later calls.
        if (GTConfig.instance().getBooleanValue("pendingOrderNoticeSoundOnisopen", true)) {
            if (mSoundPool == null) {
                // API 21 and above use the builder with 2 streams on music-stream attributes;
                // older versions use the constructor with 3 streams.
                if (Build.VERSION.SDK_INT >= 21) {
                    SoundPool.Builder builder = new SoundPool.Builder();
                    //传入音频数量
                    builder.setMaxStreams(2);
                    //AudioAttributes是一个封装音频各种属性的方法
                    AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
                    //设置音频流的合适的属性
                    attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
                    //加载一个AudioAttributes
                    builder.setAudioAttributes(attrBuilder.build());
                    mSoundPool = builder.build();
                } else {
                    /**
                     * SoundPool(int maxStreams,int streamType,int srcQuality)
                     * 第一个参数：int maxStreams：SoundPool对象的最大并发流数
                     * 第二个参数：int streamType：AudioManager中描述的音频流类型
                     * 第三个参数：int srcQuality：采样率转换器的质量。 目前没有效果。 使用0作为默认值。
                     */
                    mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 100);
                }
            }

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            float stramVolumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float stramVolumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Plays at the music stream's current level as a fraction, e.g. volume 6 of a maximum
            // 15 gives 0.4 on both channels.
            final float volume = stramVolumeCurrent / stramVolumeMax;
            // The sound is loaded again on every call, and load is asynchronous, so playback waits
            // for the load-complete callback; each call replaces that listener.
            final int soundId = mSoundPool.load(context, R.raw.dingdong1, 1);
            mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // 加载完成后延时播放
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //播放音效
                            mSoundPool.play(soundId, volume, volume, 1, 0, 1);
                        }
                    }, 20);
                }
            });
        }

        if (GTConfig.instance().getBooleanValue("pendingOrderNoticeVibratorOnisopen", true)) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator.hasVibrator()) {
                // Pattern is wait 100 ms, vibrate 400 ms, wait 100 ms, vibrate 400 ms; repeat
                // index -1 plays it once.
                vibrator.vibrate(new long[]{100, 400, 100, 400}, -1);
            }
        }
    }


    /**
     * When false, dispatchTouchEvent skips the hide-keyboard check and touches pass on unchanged.
     */
    public boolean isDealTouchEvent = true;

    public void setDealTouchEvent(boolean isDealTouchEvent) {
        this.isDealTouchEvent = isDealTouchEvent;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(isDealTouchEvent) {
            // Only ACTION_DOWN is checked, and the event always continues to super so the touched
            // view still receives it.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, event)) {
                    hideKeyboard(v.getWindowToken());
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，
     * 因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText counts; the comparison uses its window position, with strict
        // bounds so a touch exactly on an edge counts as outside. E.g. at left 40, top 200, size
        // 300x100, a tap at (50, 350) hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top  + v.getHeight() ;
            int right = left  + v.getWidth();

            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
    /**
     * 隐藏键盘.
     */
    public void hideKeyboard(IBinder token) {
        // A null token, such as a view not attached to a window, is ignored.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * 将message count 重置为0, 并广播通知其他地方刷新message count 显示
     */
    public void resetMessageCount() {
        // Both counters are stored as 0 before the refresh event is posted, so listeners read the
        // cleared values.
        GTConfig.instance().saveMyMessage("totalCount", 0);
        GTConfig.instance().saveMyMessage("KF5UnReadNum", 0);
        RxBus.getDefault().post("REPLY_RFRESH_MESSAGE", true);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Forces font scale back to 1.0, e.g. a system setting of 1.3 is reset, so text size
        // ignores the user's font size setting.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Takes a View so it can be bound as a click handler in layout XML.
     */
    public void FinishActivity(View v) {
        finish();
    }


    public boolean isMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 延时刷新页面数据
     */
    public void getNoticWran(final BaseActivity activity, Bundle bundle, int type) {
        // bundle must not be null, and type is only logged; after 1000 ms the activity passed in
        // refreshes its data only if it implements DataRefreshable, on the calling thread's
        // looper.
        LogUtil.i(TAG, type + "type-getNoticWran-" + bundle.getString("strObject"));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof DataRefreshable) {
                    ((DataRefreshable) activity).refreshData();
                }
            }
        }, 1000);
    }

}
