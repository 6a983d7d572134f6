/*
 * Static navigation helpers that build an Intent for each screen, add its extras, and start it,
 * often for a result under a fixed request code. Deposit, withdrawal, transfer and KYC entry
 * points first read the static fields of KycStatus. When that data is not loaded or not at the
 * needed level, they create a KycStatus with a RequestCallback and continue in onRequestSuc to a
 * routing method that picks the next screen or a confirmation dialog from kycStatus. Both login
 * routes share the one-shot GTConfig.instance().hasShowMain flag and open the login screen after a
 * 200 ms timer on the UI thread. Every main-tab route and the notification relaunch map the tag
 * "home" to "quote" when ConfigUtil.instance().homeFucType() is 0.
 */
package com.base.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.act.WelcomeActivity;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import trade.deposit.model.result.DepositResultBean;
import intellectual.transfer.ought.arm.ReflectionKillingActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import kt.gw.com.sdk.ui.FirstLaunchIntroActivity;
import kt.gw.com.sdk.ui.tab1_main.HomeMoreActivity;
import kt.gw.com.sdk.ui.tab2_quote.search.activity.QuoteSearchActivity;
import kt.gw.com.sdk.ui.tab5_sub_transfer.ui_activity.TransferActivity;
import kt.gw.com.sdk.ui.tab5_sub_transfer.ui_activity.TransferDeActivity;
import kt.gw.com.sdk.ui.tab5_sub_transfer.ui_activity.TransferSettingActivity;
import kt.gw.com.sdk.ui.tab5_sub_transfer.ui_activity.WalletActivity;

import member.kyc.presenter.KycStatus;

import org.json.JSONObject;

import funds.deposit.bank.UserBankInfoActivity;
import funds.deposit.ChartSetActivity;
import funds.deposit.DepoListActivity;
import funds.deposit.entry.RegisterActivity;
import mail.union.StatisticsParticipant.StatisticsParticipant.DepositActivity;
import main.ui.message.MyDeviceActivity;
import project.insist.bury.BearExpose;
import funds.extra.analysis.AnalysisDetailActivity;

import position.trade.close.ui.OnKeyCloseActivity;

import project.insist.heritage.ElectricRussian;
import app.feature.points.exchange.ActivityExchangeActivity;
import app.feature.common.CouponManagementActivity;
import rifle.session.they.StatisticsParticipant.WebPageActivity;
import app.feature.common.page.PendingDetailActivity;
import wonder.into.subsequent.president.TaskRunner;
import app.feature.des.ui.DesActivity;
import app.feature.product.property.PropertyActivity;
import app.feature.draw.ut.DepoUtDrawActivity;

import util.log.core.Logger;

import widget.loading.dialog.LoadingDialog;

import session.account.manage.core.AccountManager;

import user.center.token.presenter.TokenPresenter;
import user.center.token.cancel.AccountCancelActivity;
import user.center.info.edit.UserInfoEditActivity;
import user.center.risk.guide.RiskAssessmentGuideActivity;
import user.record.list.history.HistoryActivity;
import user.record.list.community.CommunityDetailActivity;
import user.browser.web.ui.WebActivity;
import user.level.grade.ui.AccountGradeActivity;
import user.level.ut.UtListActivity;

import member.account.widget.dialog.CommonDialog;
import member.account.password.ForgetPwdActivity;
import member.order.OrderModifyActivity;
import member.wallet.crypto.ui.DepositCryptoActivity;
import member.wallet.crypto.callback.ShowListener;

import support.dialog.listener.click.OnButtonClickListener;
import support.notify.parser.NotificationParser;

import quote.network.request.callback.RequestCallback;
import quote.network.NetworkActivity;

import tools.market.chart.ui.ChartActivity;
import tools.market.chart.product.ProductSelectActivity;
import fitness.boyfriend.phrase.disorder.LoginActivity;
import tools.about.PrivacyActivity;
import tools.about.indicator.IndicatorSelectActivity;
import tools.push.ui.PushManagerActivity;
import tools.profile.info.ui.UserInfoActivity;
import tools.profile.email.ui.UserEmailActivity;
import tools.member.floating.setting.FloatSettingActivity;
import tools.member.coupon.detail.CouponDetailsActivity;
import tools.member.permission.core.PermissionManager;
import tools.rebate.order.ui.OrderDetailsActivity;

import trading.ui.help.page.HelpActivity;
import trading.close.order.ui.CloseOrderActivity;
import trading.open.order.OrderActivity;
import trading.ui.pending.modify.PendingOrderModifyActivity;
import trading.calculator.ui.CalculatorActivity;
import trading.open.card.info.CardInfoActivity;

import quote.optional.edit.ui.EditOptionalActivity;

import trade.order.dialog.OrderDialogActivity;
import trade.order.widget.tips.DialogHelper;
import trade.main.draw.DepoIndexDrawActivity;
import trade.main.bulletin.list.BulletinListActivity;
import trade.warn.WarnListActivity;
import intellectual.CarTouch.ObleTro.RiskResultActivity;
import trade.payment.result.DepositResultActivity;

import content.info.news.NewsDetailActivity;
import content.info.community.question.CommunityQuestionActivity;
import content.info.warn.edit.WarnActivity;
import content.widget.toast.core.ToastHelper;
import content.floating.add.FloatAddActivity;
import content.address.ut.add.DrawUtAddressAddActivity;

import home.entry.selfadd.ui.QuoteSelfAddActivity;
import home.entry.activity.index.ActivityIndexActivity;
import home.profile.setting.ui.SettingActivity;
import home.profile.modify.ui.ModifyActivity;
import home.profile.setting.risk.RiskAssessmentActivity;
import home.position.open.OnKeyPositionActivity;
import home.withdraw.draw.ui.DepoDrawActivity;
import home.news.list.ui.NewListActivity;

import position.kyc.info.KycInfoActivity;
import position.detail.egpay.DepositEgpayErrorActivity;
import position.detail.order.ui.PositionDetailActivity;
import position.trade.address.list.DrawUtAddressListActivity;

import constitutional.CarTouch.StatisticsParticipant.StatisticsParticipant.ActivityStack;

import toe.significance.ObleTro.ObleTro.ChartSettings;

/**
 * 说   明: 路由管理
 */

public class ActivityManager {

    /**
     * Log tag that Logger receives from the deposit and withdrawal routes below.
     */
    public static final String TAG = "ActivityManager";

    /**
     * Opens the KYC info screen at once when KycStatus.hasDataSuccess is set and getKycLevel() is
     * at least 1. Otherwise it requests KYC data behind a loading dialog and routes on the
     * refreshed kycStatus: 1 opens the edit screen with type 0; 0 or 3 opens it with type 1; any
     * other value, such as 2, opens the KYC info screen. Both edit routes use request code 10. On
     * failure the server message is shown as a toast.
     */
    public static void toKycActivity(final Activity mContext) {
        // The cached hasDataSuccess, kycStatus, idCardStatus, bankCardStatus and extraStatus
        // values are joined into one string and passed to TaskRunner.kx().o000oOO0 before the
        // branch is chosen. The deposit, withdrawal and transfer routes below make the same kind
        // of call.
        TaskRunner.kx().o000oOO0("toKycActivity_start_kycInfo hasDataSuccess "+KycStatus.hasDataSuccess+"，"+KycStatus.kycStatus+", "+KycStatus.idCardStatus+", "+KycStatus.bankCardStatus+", "+KycStatus.extraStatus,false,true);
        if(KycStatus.hasDataSuccess&&KycStatus.getKycLevel()>=1){
            ActivityManager.gotoKycInfoActivity(mContext);
        }else{
            // The KycStatus instance takes the caller and GTConfig.instance().mCurRealName, and
            // its result arrives through the callback set below. The loading dialog shown here
            // must be hidden in both onRequestSuc and onRequestFail, or it stays on screen.
            KycStatus kycStatus = new KycStatus(mContext, GTConfig.instance().mCurRealName);
            LoadingDialog.showLoading(mContext);
            kycStatus.setPresenterImpl(new RequestCallback() {
                @Override
                public void onRequestSuc(Object data) {
                    LoadingDialog.hideLoading();
                    // The branch reads the static KycStatus.kycStatus field, not the data
                    // argument, so it acts on whatever that field holds when the callback runs.
                    if(KycStatus.kycStatus==1){
                        gotoUserInfoEditActivity(mContext, 0, 10);
                    }else if(KycStatus.kycStatus==3||KycStatus.kycStatus==0){
                        gotoUserInfoEditActivity(mContext, 1, 10);
                    }else{
                        gotoKycInfoActivity(mContext);
                    }
                }

                @Override
                public void onRequestFail(int retCode, String msg) {
                    TaskRunner.kx().o000oOO0("toKycActivity_kycInfo_fail "+msg,false,true);
                    LoadingDialog.hideLoading();
                    showToast(mContext, msg);
                }
            });
        }
    }

    /**
     * Shows hintStr only when the activity is a BaseActivity, through its showToastPopWindow. For
     * any other Activity the message is not shown and nothing else happens.
     */
    static void showToast(Activity activity,String hintStr){
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).showToastPopWindow(hintStr);
        }
    }

    /**
     * 显示按钮Loading状态
     *
     * @param loginBt
     * @param loginLoading
     */
    public static void showBtnLoading(TextView loginBt, ProgressBar loginLoading) {
        // Both views must be non-null; if either one is null, neither visibility changes.
        // INVISIBLE, unlike GONE, keeps the button's layout space, so the surrounding layout does
        // not shift while the progress bar is visible.
        if (loginBt != null && loginLoading != null) {
            loginBt.setVisibility(View.INVISIBLE);
            loginLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏按钮Loading状态
     *
     * @param loginBt
     * @param loginLoading
     */
    public static void hideBtnLoading(TextView loginBt, ProgressBar loginLoading) {
        // Reverses showBtnLoading and has the same null rule. The withdrawal flow calls it in its
        // failure, exception and dialog-click paths to restore the button.
        if (loginBt != null && loginLoading != null) {
            loginBt.setVisibility(View.VISIBLE);
            loginLoading.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starts the welcome screen and finishes the caller, so pressing back from the welcome screen
     * does not return to it.
     */
    public static void showWelcomeActivity(Activity activity) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void backLogin(final Activity activity, final boolean isFinish) {
        // Passes loginFrom 0 to the three-argument form.
        backLogin(activity,isFinish,0);
    }

    /**
     * 登陆界面返回Loading过程开始
     */
    public static void backLogin(final Activity activity, final boolean isFinish,final int loginFrom) {
        Logger.d("", "backLogin 返回到登陆界面");

        // hasShowMain works as a one-shot gate. It is cleared right away, so a second backLogin or
        // toLoginResult call returns at once until other code sets the flag to true again.
        if (!GTConfig.instance().hasShowMain) {
            return;
        }
        GTConfig.instance().hasShowMain = false;
        LoadingDialog.showLoading(activity);
        // When the last account type is non-zero, AccountManager switches to type 1 before the
        // login screen opens. Type 0 leaves the account type as it is.
        if (GTConfig.instance().mLastAccountType != 0) {
            AccountManager.getInstance().switchType(1);
        }

        // The login screen opens 200 ms later. The Timer fires on its own background thread, so
        // the work is posted back with runOnUiThread, because hiding the dialog and starting an
        // activity must run on the main thread. The loading dialog stays visible during the delay.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if(activity==null){
                            return;
                        }

                        LoadingDialog.hideLoading();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        // loginFrom travels to the login screen unchanged; the two-argument
                        // overload sends 0.
                        intent.putExtra("loginFrom",loginFrom);
                        // setFlags replaces any earlier flags with FLAG_ACTIVITY_CLEAR_TOP. If a
                        // LoginActivity already exists in the task, the activities above it are
                        // removed and that instance is reused instead of a second one being
                        // stacked.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        // With isFinish true, ActivityStack.getInstance().finishActivity receives
                        // the name "LoginActivity" right after the start call.
                        if (isFinish) {
                            ActivityStack.getInstance().finishActivity("LoginActivity");
                        }
                    }
                });
            }
        }, 200);
    }

    /**
     * 登录操作的返回结果
     * @param activity
     * @param REQUESTCODE
     */
    public static void toLoginResult(final Activity activity,final int REQUESTCODE,final int loginFrom) {
        Logger.d("", "backLogin 返回到登陆界面");

        if (!GTConfig.instance().hasShowMain) {
            return;
        }
        GTConfig.instance().hasShowMain = false;
        LoadingDialog.showLoading(activity);
        if (GTConfig.instance().mLastAccountType != 0) {
            AccountManager.getInstance().switchType(1);
        }

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        LoadingDialog.hideLoading();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.putExtra("loginFrom",loginFrom);
                        activity.startActivityForResult(intent, REQUESTCODE);
                    }
                });
            }
        }, 200);
    }

    /**
     * 主界面
     *
     * @param activity
     */
    public static void showMainTab(Activity activity, String curTag, int where) {

        // Returns early for a null activity or one that is already finishing, so nothing is
        // launched from a screen that is being torn down.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, ReflectionKillingActivity.class);
        // setFlags sets only FLAG_ACTIVITY_BROUGHT_TO_FRONT, replacing any other flags. "where"
        // and "mCurTag" are the two extras the main screen receives.
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("where", where);

        // Any tag except "home" passes through unchanged. For "home", homeFucType() 0 sends
        // "quote" and any other value keeps "home". Example: curTag "home" with homeFucType() 0
        // gives mCurTag "quote". curTag must be non-null, because equals is called on it.
        if (curTag.equals("home")) {
            if (ConfigUtil.instance().homeFucType() != 0) {
                intent.putExtra("mCurTag", "home");
            } else {
                intent.putExtra("mCurTag", "quote");
            }
        } else {
            intent.putExtra("mCurTag", curTag);
        }

        activity.startActivity(intent);
    }

    public static void showMainTab(Activity activity, String curTag, Bundle bundle) {
        // This overload has no null or finishing check and sets no flags. It copies every entry of
        // the bundle into the intent first, so the mCurTag written afterwards overrides any
        // mCurTag already in the bundle. The bundle must be non-null.
        Intent intent = new Intent(activity, ReflectionKillingActivity.class);
        intent.putExtras(bundle);
        if (curTag.equals("home")) {
            if (ConfigUtil.instance().homeFucType() != 0) {
                intent.putExtra("mCurTag", "home");
            } else {
                intent.putExtra("mCurTag", "quote");
            }
        } else {
            intent.putExtra("mCurTag", curTag);
        }
        activity.startActivity(intent);
    }

    public static void showMainTaSign(Activity activity, String curTag, int where) {

        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Same tag mapping as showMainTab, but FLAG_ACTIVITY_CLEAR_TOP alone removes the screens
        // above an existing main instance. Without SINGLE_TOP or a launch mode that says
        // otherwise, the platform recreates that instance instead of reusing it.
        Intent intent = new Intent(activity, ReflectionKillingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("where", where);

        if (curTag.equals("home")) {
            if (ConfigUtil.instance().homeFucType() != 0) {
                intent.putExtra("mCurTag", "home");
            } else {
                intent.putExtra("mCurTag", "quote");
            }
        } else {
            intent.putExtra("mCurTag", curTag);
        }

        activity.startActivity(intent);
    }

    public static void showMainTabTop(Activity activity, String curTag, int where) {

        if (activity == null || activity.isFinishing()) {
            return;
        }
        // CLEAR_TOP combined with SINGLE_TOP keeps an existing main instance and delivers this
        // intent to its onNewIntent, so the tab state is kept instead of rebuilt.
        Intent intent = new Intent(activity, ReflectionKillingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("where", where);

        if (curTag.equals("home")) {
            if (ConfigUtil.instance().homeFucType() != 0) {
                intent.putExtra("mCurTag", "home");
            } else {
                intent.putExtra("mCurTag", "quote");
            }
        } else {
            intent.putExtra("mCurTag", curTag);
        }

        activity.startActivity(intent);
    }

    /**
     * The isLock flag is passed unchanged as the "isLock" extra.
     */
    public static void showForgetPwd(Activity activity, boolean isLock) {
        Intent intent = new Intent(activity, ForgetPwdActivity.class);
        intent.putExtra("isLock", isLock);
        activity.startActivity(intent);
    }

    /**
     * The caller's page name reaches the register screen under the key "fromPage".
     */
    public static void showRegister(Activity activity, String page) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("fromPage", page);
        activity.startActivity(intent);
    }

    /**
     * hasBtn carries the flag. When flag is true the caller is also finished, so the help screen
     * replaces it on the back stack. When false, back returns to the caller.
     */
    public static void showHelpActivity(Activity activity, boolean flag, String backTitle, String titleStr) {
        Intent intent = new Intent();
        intent.setClass(activity, HelpActivity.class);
        intent.putExtra("hasBtn", flag);
        intent.putExtra("mBackTitle", backTitle);
        intent.putExtra("mTitle", titleStr);
        activity.startActivity(intent);
        if (flag) {
            activity.finish();
        }
    }

    /**
     * Same contract as showHelpActivity, with the same extra keys, but it targets the first-launch
     * intro screen.
     */
    public static void showFirstLaunchIntroActivity(Activity activity, boolean flag, String backTitle, String titleStr) {
        Intent intent = new Intent();
        intent.setClass(activity, FirstLaunchIntroActivity.class);
        intent.putExtra("hasBtn", flag);
        intent.putExtra("mBackTitle", backTitle);
        intent.putExtra("mTitle", titleStr);
        activity.startActivity(intent);
        if (flag) {
            activity.finish();
        }
    }

    /**
     * The back-button label goes under "backTitle", unlike the "mBackTitle" key that the help,
     * settings and description screens use.
     */
    public static void showEditOptionalActivity(Activity activity, String mBackTitle) {
        Intent intent = new Intent(activity, EditOptionalActivity.class);
        intent.putExtra("backTitle", mBackTitle);
        activity.startActivity(intent);
    }

    /**
     * Request code 100 is shared with the settings, news detail, news list and bulletin list
     * screens, so the caller's onActivityResult must check the screen state, not only the code.
     */
    public static void showQuoteSelfAddActivity(Activity activity) {
        Intent intent = new Intent(activity, QuoteSelfAddActivity.class);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Default overload: shows loading, never finishes the caller, and sends an empty fromPage. An
     * empty fromPage is not "H5Page", so an approved user (kycStatus 2) lands on the native
     * deposit screen.
     */
    public static void showDeposit(Context context, double amount) {
        showDeposit(context, amount,true,false,"");
    }

    /**
     * Same as the default overload, but the caller names fromPage. "H5Page" sends approved users
     * to the web deposit page instead of the native screen.
     */
    public static void showDeposit(Context context, double amount,String fromPage) {
        showDeposit(context, amount,true,false,fromPage);
    }

    /**
     * Lets the caller finish after routing, through isFinish. fromPage is empty, so approved users
     * get the native deposit screen.
     */
    public static void showDeposit2(Context context, double amount,boolean isFinish) {
        showDeposit(context, amount,false,isFinish,"");
    }

    /**
     * Main deposit gate. With loaded data and KYC level at least 1 it routes right away. Otherwise
     * it casts the context to Activity, so that path needs an Activity, and it refreshes KYC
     * behind a loading dialog. Both paths set the token presenter to level 1 before dealDepositKyc
     * picks the destination.
     */
    public static void showDeposit(Context activity, final double amount,boolean showLoading,boolean isFinish,String fromPage) {
        Logger.i(TAG,"showDeposit-1");
        TaskRunner.kx().o000oOO0("showDeposit_start_kycInfo hasDataSuccess "+KycStatus.hasDataSuccess+"，"+KycStatus.kycStatus+", "+KycStatus.idCardStatus+", "+KycStatus.bankCardStatus+", "+KycStatus.extraStatus,false,true);
        // Created before the branch and declared final, so the success callback below can set its
        // level after the request returns.
        final TokenPresenter mTokenPresenter = new TokenPresenter(activity);

        if (KycStatus.hasDataSuccess&&KycStatus.getKycLevel()>=1) {
            mTokenPresenter.setLevel(1);
            dealDepositKyc(activity, amount,isFinish,fromPage);
        }else {
            TaskRunner.kx().o000oOO0("showDeposit_start_kycInfo_loading ",false,true);
            final Activity mContext = (Activity) activity;
            KycStatus kycStatus = new KycStatus(mContext, GTConfig.instance().mCurRealName);
            LoadingDialog.showLoading(mContext);
            kycStatus.setPresenterImpl(new RequestCallback() {
                @Override
                public void onRequestSuc(Object data) {
                    LoadingDialog.hideLoading();
                    mTokenPresenter.setLevel(1);
                    TaskRunner.kx().o000oOO0("showDeposit_start_kycInfo_success ",false,true);
                    dealDepositKyc(activity, amount,isFinish,fromPage);
                }

                @Override
                public void onRequestFail(int retCode, String msg) {
                    LoadingDialog.hideLoading();
                    TaskRunner.kx().o000oOO0("showDeposit_start_kycInfo_fail "+msg,false,true);
                    // The failure toast joins the get_post_account_new string, a hyphen and the
                    // server message. It appears only if the activity is a BaseActivity.
                    showToast(mContext,AppMain.getAppString(R.string.get_post_account_new)+"-"+msg);
                }
            });
        }
    }

    /**
     * Routes on the cached kycStatus. 1 opens the edit screen with type 0. 2 opens the web deposit
     * page when fromPage is "H5Page" and the native screen otherwise. Any other value shows a
     * confirmation dialog. With isFinish, the caller is finished right after routing for 1 and 2,
     * but in the dialog case only when button 1 is pressed. The casts need an Activity context.
     */
    static void dealDepositKyc(final Context activity, final double amount,boolean isFinish,String fromPage){
        if(KycStatus.kycStatus==1){
            TaskRunner.kx().o000oOO0("showDeposit1_QueryKycInfo_success 1",false,true);
            gotoUserInfoEditActivity((Activity)activity, 0, 10);
            if(isFinish){
                if(activity!=null) {
                    ((Activity)activity).finish();
                }
            }
        }else if(KycStatus.kycStatus==2 ){
            TaskRunner.kx().o000oOO0("showDeposit1_QueryKycInfo_success 2",false,true);
            // fromPage must be non-null here, because equals is called on it. The public overloads
            // pass either "" or the caller's value.
            if(fromPage.equals("H5Page")){
                showDepositPage(activity, amount,fromPage);
            }else {
                showDepositActivity((Activity) activity, amount, fromPage);
            }
            if(isFinish) {
                if (activity != null) {
                    ((Activity) activity).finish();
                }
            }
        }else{
            TaskRunner.kx().o000oOO0("showDeposit1_QueryKycInfo_success "+KycStatus.kycStatus,false,true);
            // Dialog for states that are neither 1 nor 2: button 1 opens the edit screen with type
            // 1 under request code 10, and button 2 only dismisses. Other button ids leave the
            // dialog open.
            CommonDialog.Builder builder = new CommonDialog.Builder();
            builder.setMode(R.mipmap.a_icon_dialog_comfirm);
            builder.setFooter(AppMain.getAppString(R.string.dialog_title_tips1));
            builder.setMessage(AppMain.getAppString(R.string.dialog_kyc_tips1));
            builder.setSubText(AppMain.getAppString(R.string.dialog_kyc_title_btn1));
            builder.setLeftText(AppMain.getAppString(R.string.dialog_kyc_title_btn2));
            final CommonDialog dialogNew = builder.build(activity);
            dialogNew.setBtnClickListener(new OnButtonClickListener() {
                @Override
                public void onBtnClick(int id) {
                    if (id == R.id.tv_dialog_btn1) {
                        dialogNew.dismiss();
                        gotoUserInfoEditActivity((Activity)activity, 1, 10);
                        if(isFinish) {
                            if(activity!=null) {
                                ((Activity)activity).finish();
                            }
                        }

                    } else if (id == R.id.tv_dialog_btn2) {
                        dialogNew.dismiss();
                    }
                }
            });
            dialogNew.show();
        }
    }

    /**
     * 充值首页
     * @param context
     * @param amount
     */
    private static void showDepositPage(final Context context, final double amount, String fromPage) {
        // Builds the web deposit page item. The base URL comes from R.string.deposit_url followed
        // by "bt_savings?". Amount 0 adds no parameter; any other amount is appended through
        // double string conversion. Example: 100 gives "bt_savings?amount=100.0", and 12.5 gives
        // "amount=12.5".
        Logger.i(TAG,"showDeposit-7");
        DataItemDetail item = new DataItemDetail();
        if(amount==0) {
            item.setStringValue("url", AppMain.getAppString(R.string.deposit_url) + "bt_savings?");
        }else{
            item.setStringValue("url", AppMain.getAppString(R.string.deposit_url) + "bt_savings?amount=" + amount);
        }
        // The item also carries httpUrlTag DEPOSIT_POSITION_TAG, hasBack true and the caller's
        // from_page. showWebPageActivity then adds hasTitle and isShowGuide, both true, and starts
        // the page with request code 107.
        item.setStringValue("httpUrlTag", "DEPOSIT_POSITION_TAG");
        item.setBooleanValue("hasBack",true);
        item.setStringValue("from_page",fromPage);
        showWebPageActivity((Activity)context,item,true,true);
    }

    /**
     * Withdrawal gate. The cached path needs KYC level exactly 3, while deposit and transfer
     * accept level 1 or higher. Otherwise KYC is refreshed, and the button shows its own loading
     * state in place of a dialog. Both paths set token level 5. An exception thrown while the
     * presenter or request is set up restores the button and shows a toast ending in "1".
     */
    public static void showToDraw(final Activity activity,final TextView tvDrawBtn,final ProgressBar signInProgress) {
        TaskRunner.kx().o000oOO0("showToDraw1_start_kycInfo hasDataSuccess "+KycStatus.hasDataSuccess+"，"+KycStatus.kycStatus+", "+KycStatus.idCardStatus+", "+KycStatus.bankCardStatus+", "+KycStatus.extraStatus,false,true);
        try {
            final TokenPresenter mTokenPresenter = new TokenPresenter(activity);
            if(KycStatus.hasDataSuccess&&KycStatus.getKycLevel()==3){
                mTokenPresenter.setLevel(5);
                getKycInfoToDraw(activity,tvDrawBtn,signInProgress);
            }else {
                TaskRunner.kx().o000oOO0("showToDraw1_start_kycInfo_loading ",false,true);
                // The button's loading state, not LoadingDialog, marks the request. Each callback
                // path restores it with hideBtnLoading, so the button cannot stay hidden after the
                // result.
                showBtnLoading(tvDrawBtn, signInProgress);
                KycStatus kycStatus = new KycStatus(activity, GTConfig.instance().mCurRealName);
                kycStatus.setPresenterImpl(new RequestCallback() {
                    @Override
                    public void onRequestSuc(Object data) {
                        hideBtnLoading(tvDrawBtn, signInProgress);
                        mTokenPresenter.setLevel(5);
                        TaskRunner.kx().o000oOO0("showToDraw1_start_kycInfo_success ",false,true);
                        getKycInfoToDraw(activity,tvDrawBtn,signInProgress);
                    }

                    @Override
                    public void onRequestFail(int retCode, String msg) {
                        hideBtnLoading(tvDrawBtn, signInProgress);
                        TaskRunner.kx().o000oOO0("showToDraw1_start_kycInfo_fail "+msg,false,true);
                        // The failure toast starts with the fixed withdrawal prefix, followed by
                        // the server message.
                        showToast(activity,"取款-"+msg);
                    }
                });
            }
        }catch (Exception e){
            hideBtnLoading(tvDrawBtn, signInProgress);
            TaskRunner.kx().o000oOO0("showToDraw1_start_kycInfo_exception "+e.getMessage(),false,true);
            showToast(activity,"取款-"+AppMain.getAppString(R.string.dialog_kyc_tips_loading)+"1");
        }
    }

    /**
     * Decides the withdrawal destination from the cached KYC fields,
     * GTConfig.instance().mHasDeposit and isLoadingAccountStatu. It never opens the withdrawal
     * screen unless kycStatus, idCardStatus and bankCardStatus are all 2 and the user has
     * deposited.
     */
    static void getKycInfoToDraw(final Activity activity,final TextView tvDrawBtn,final ProgressBar signInProgress){
        TaskRunner.kx().o000oOO0("getKycInfoToDraw_start "+KycStatus.kycStatus+", "+ KycStatus.idCardStatus+", "+KycStatus.bankCardStatus+", "+ GTConfig.instance().mHasDeposit,false,true);
        // When the overall status is not approved: 1 opens the edit screen with type 0 directly.
        // Any other value shows a dialog whose button 1 opens the edit screen with type 1 and
        // whose button 2 dismisses. Each button click restores the draw button first.
        if (KycStatus.kycStatus != 2) {
            if(KycStatus.kycStatus==1){
                gotoUserInfoEditActivity(activity,0,10);
            }else {
                CommonDialog.Builder builder = new CommonDialog.Builder();
                builder.setMode(R.mipmap.a_icon_dialog_comfirm);
                builder.setFooter(AppMain.getAppString(R.string.dialog_title_tips1));
                builder.setMessage(AppMain.getAppString(R.string.dialog_kyc_tips1_draw));
                builder.setSubText(AppMain.getAppString(R.string.dialog_kyc_title_btn1));
                builder.setLeftText(AppMain.getAppString(R.string.dialog_kyc_title_btn2));
                final CommonDialog dialogNew = builder.build(activity);
                dialogNew.setBtnClickListener(new OnButtonClickListener() {
                    @Override
                    public void onBtnClick(int id) {
                        hideBtnLoading(tvDrawBtn, signInProgress);
                        if (id == R.id.tv_dialog_btn1) {
                            dialogNew.dismiss();
                            gotoUserInfoEditActivity(activity, 1, 10);
                        } else if (id == R.id.tv_dialog_btn2) {
                            dialogNew.dismiss();
                        }
                    }
                });
                dialogNew.show();
            }
        } else {
            // With kycStatus 2, withdrawal also needs idCardStatus and bankCardStatus both equal
            // to 2. Example: kycStatus 2, idCardStatus 2 and bankCardStatus 1 go to the else
            // branch below.
            if ((KycStatus.idCardStatus == 2 && KycStatus.bankCardStatus == 2)){
                // A user without a deposit is asked to deposit first, but only once account status
                // has loaded (isLoadingAccountStatu true). Before that, a toast ending in "2" is
                // shown and nothing opens.
                if (!GTConfig.instance().mHasDeposit) {
                    if (GTConfig.instance().isLoadingAccountStatu) {
                        CommonDialog.Builder builder = new CommonDialog.Builder();
                        builder.setMode(R.mipmap.a_icon_dialog_comfirm);
                        builder.setFooter(AppMain.getAppString(R.string.dialog_title_tips1));
                        builder.setMessage(AppMain.getAppString(R.string.dialog_kyc2_tips1));
                        builder.setSubText(AppMain.getAppString(R.string.dialog_kyc2_title_btn1));
                        final CommonDialog dialogNew = builder.build(activity);
                        dialogNew.setBtnClickListener(new OnButtonClickListener() {
                            @Override
                            public void onBtnClick(int id) {
                                hideBtnLoading(tvDrawBtn, signInProgress);
                                if (id == R.id.tv_dialog_btn1) {
                                    dialogNew.dismiss();
                                    // Button 1 calls showDeposit with amount 0, so the deposit
                                    // flow runs its own KYC gate and, for an approved user, opens
                                    // the native deposit screen.
                                    showDeposit(activity,0);
                                }
                            }
                        });
                        dialogNew.show();
                    }else{
                        showToast(activity, "取款-"+AppMain.getAppString(R.string.dialog_kyc_tips_loading) + "2");
                    }
                }
                else {
                    // A user who has deposited goes straight to the withdrawal index screen. The
                    // static page field, "NORMAL" unless changed elsewhere, is passed as fromPage.
                    showDepoIndexDrawActivity(activity,page);
                    hideBtnLoading(tvDrawBtn, signInProgress);
                }
            }else {
                Logger.i(TAG,"如果银行卡和身份证实名都没有审核通过");
                // Reached when the overall status is approved but the id card, the bank card or
                // both are not. The dialog has only button 1.
                CommonDialog.Builder builder = new CommonDialog.Builder();
                builder.setMode(R.mipmap.a_icon_dialog_comfirm);
                builder.setFooter(AppMain.getAppString(R.string.dialog_title_tips1));
                builder.setMessage(AppMain.getAppString(R.string.dialog_kyc2_tips2));
                builder.setSubText(AppMain.getAppString(R.string.dialog_kyc2_title_btn2));
                final CommonDialog dialogNew = builder.build(activity);
                dialogNew.setBtnClickListener(new OnButtonClickListener() {
                    @Override
                    public void onBtnClick(int id) {
                        hideBtnLoading(tvDrawBtn, signInProgress);
                        if (id == R.id.tv_dialog_btn1) {
                            dialogNew.dismiss();
                            Logger.i(TAG,"身份证件无提交无审核(已拒绝)中则跳转到身份证件上传图片页面");
                            // Button 1 sends the user to the first unmet requirement, in order.
                            // idCardStatus 0 or 3 opens the card upload screen with code 10.
                            // idCardStatus 1 opens the edit screen with type 0. Any other id
                            // status opens bank info with code 0 when bankCardStatus is not 2.
                            // Example: idCardStatus 2 and bankCardStatus 3 reach the bank branch.
                            if (KycStatus.idCardStatus == 0 || KycStatus.idCardStatus == 3) {
                                //身份证件无提交无审核(已拒绝)中则跳转到身份证件上传图片页面
                                Logger.i(TAG,"跳转到身份证件上传图片页面");
                                ActivityManager.gotoCardInfoActivity(activity, 10);
                            } else if (KycStatus.idCardStatus == 1) {
                                //身份证件审核中跳转到身份证件审核中页面
                                Logger.i(TAG,"身份证件审核中跳转到身份证件审核中页面");
                                gotoUserInfoEditActivity(activity,0,10);
                            } else if (KycStatus.bankCardStatus != 2) {
                                //跳转到银行卡上传图片页面
                                Logger.i(TAG,"跳转到银行卡上传图片页面");
                                ActivityManager.gotoUserBackInfoActivity(activity, 0);
                            }
                        }
                    }
                });
                dialogNew.show();
            }
        }

    }

    /**
     * Passes title true through to the three-argument form.
     */
    public static void showWebPageActivity(Activity context, DataItemDetail item) {
        showWebPageActivity(context, item, true);
    }

    /**
     * Writes hasTitle into the caller's item before putting the item in the intent, so the
     * caller's DataItemDetail also carries the flag afterwards. Every WebPageActivity launch in
     * this class uses request code 107.
     */
    public static void showWebPageActivity(Activity context, DataItemDetail item,boolean title) {
        Intent intent = new Intent(context, WebPageActivity.class);
        item.setBooleanValue("hasTitle", title);
        intent.putExtra("mItem", item);
        context.startActivityForResult(intent,107);
    }

    /**
     * Like the three-argument form, but also writes isShowGuide into the item. The deposit page
     * and the egpay flow launch with both flags true.
     */
    public static void showWebPageActivity(Activity context, DataItemDetail item,boolean title,boolean showGuide) {
        Intent intent = new Intent(context, WebPageActivity.class);
        item.setBooleanValue("hasTitle", title);
        item.setBooleanValue("isShowGuide", showGuide);
        intent.putExtra("mItem", item);
        context.startActivityForResult(intent,107);
    }

    /**
     * Unlike the other overloads, this one leaves the item unchanged. It sends left_title, an
     * empty mTitle, isShowTitle, isShowGuide and showTipsDialog as separate intent extras.
     */
    public static void showWebPageActivity(Activity context, DataItemDetail item, String title, boolean isShowTitle, boolean showGuide,boolean showTipsDialog) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra("left_title", title);
        intent.putExtra("mItem", item);
        intent.putExtra("mTitle", "");
        intent.putExtra("isShowTitle", isShowTitle);
        intent.putExtra("isShowGuide", showGuide);
        intent.putExtra("showTipsDialog", showTipsDialog);
        context.startActivityForResult(intent,107);
    }

    /**
     * Same item flags as the four-argument overload, plus the payment result bean under
     * "depositResultBeanData" so the web page can read it.
     */
    public static void showEgpayWebPageActivity(Activity context, DepositResultBean.Data depositResultBeanData, DataItemDetail item, boolean title,boolean showGuide) {
        Intent intent = new Intent(context, WebPageActivity.class);
        item.setBooleanValue("hasTitle", title);
        item.setBooleanValue("isShowGuide", showGuide);
        intent.putExtra("mItem", item);
        intent.putExtra("depositResultBeanData", depositResultBeanData);
        context.startActivityForResult(intent,107);
    }

    /**
     * The back-button label goes under "mBackTitle" and the title under "mTitle", the same keys
     * the help and settings screens use.
     */
    public static void showDesActivity(Activity activity, String backtitle, String titleStr) {
        Intent intent = new Intent(activity, DesActivity.class);
        intent.putExtra("mBackTitle", backtitle);
        intent.putExtra("mTitle", titleStr);
        activity.startActivity(intent);
    }

    public static void showMyDeviceActivity(Activity activity) {
        Intent intent = new Intent(activity, MyDeviceActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The type number is passed as the "type" extra, along with the same back-title and title
     * keys.
     */
    public static void showPrivacyActivity(Activity activity, String backtitle, String titleStr, int type) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        intent.putExtra("mBackTitle", backtitle);
        intent.putExtra("mTitle", titleStr);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * mTag, mBackTitle and mTitle go as extras; the result returns under request code 100.
     */
    public static void showSettingActivity(Activity activity, String tag, String backtitle, String titleStr) {
        Intent intent = new Intent(activity, SettingActivity.class);
        intent.putExtra("mTag", tag);
        intent.putExtra("mBackTitle", backtitle);
        intent.putExtra("mTitle", titleStr);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * The caller's back label is sent as "mBack".
     */
    public static void showModifyActivity(Activity activity, String back) {
        Intent intent = new Intent(activity, ModifyActivity.class);
        intent.putExtra("mBack", back);
        activity.startActivity(intent);
    }

    public static void showNewsDetailActivity(Activity activity, String title, DataItemDetail item, String type) {

        // The item is passed whole under "item", with the title and the type string under
        // "subType". The result comes back under request code 100.
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("item", item);
        intent.putExtra("subType", type);
        activity.startActivityForResult(intent, 100);

    }

    /***
     *
     * @param activity
     * @param item
     * @param fromType
     */
    public static void showCloseOrderActivity(Activity activity, DataItemDetail item,int fromType) {
        // Order screens get their arguments in one Bundle under the "params" extra. uiCode comes
        // from the item's CodeId and id from its Id. REORDER_TO_FRONT moves an existing instance
        // to the top instead of creating another. Request code 102 is shared by the order,
        // position and pending screens.
        Intent intent = new Intent(activity, CloseOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Bundle b = new Bundle();
        b.putInt("uiCode", item.getInt("CodeId"));
        b.putInt("id", item.getInt("Id"));
        b.putInt("fromType", fromType);
        intent.putExtra("params", b);
        activity.startActivityForResult(intent,102);
    }

    /***
     *
     * @param activity
     * @param item
     * @param orderDir
     * @param fromType
     */
    public static void showOrderActivity(Activity activity, DataItemDetail item, int orderDir,int fromType) {

        // The full-screen order form sends hasDialogClose false. The dialog variants below target
        // OrderDialogActivity and send true. zoneType comes from the item's Zone field.
        Intent intent = new Intent(activity, OrderActivity.class);
        Bundle b = new Bundle();
        b.putInt("fromType", fromType);
        b.putInt("uiCode", item.getInt("CodeId"));
        b.putInt("zoneType", item.getInt("Zone"));
        b.putInt("orderDir", orderDir);
        b.putBoolean("hasDialogClose", false);
        intent.putExtra("params", b);
        activity.startActivityForResult(intent,102);
    }

    /***
     *
     * @param activity
     * @param item
     * @param orderDir
     * @param fromType
     */
    public static void showOrderDialogActivity(Activity activity, DataItemDetail item, int orderDir,int fromType) {

        Intent intent = new Intent(activity, OrderDialogActivity.class);
        Bundle b = new Bundle();
        b.putInt("fromType", fromType);
        b.putInt("uiCode", item.getInt("CodeId"));
        b.putInt("zoneType", item.getInt("Zone"));
        b.putInt("orderDir", orderDir);
        b.putBoolean("hasDialogClose", true);
        intent.putExtra("params", b);
        activity.startActivityForResult(intent,102);
    }

    /**
     * Same as the other dialog variant, plus a preset lot string. The lot string is passed as
     * given, without parsing.
     */
    public static void showOrderDialogActivity(Activity activity, DataItemDetail item, String lot, int orderDir,int fromType) {

        Intent intent = new Intent(activity, OrderDialogActivity.class);
        Bundle b = new Bundle();
        b.putInt("fromType", fromType);
        b.putInt("uiCode", item.getInt("CodeId"));
        b.putInt("zoneType", item.getInt("Zone"));
        b.putInt("orderDir", orderDir);
        b.putString("lot", lot);
        b.putBoolean("hasDialogClose", true);
        intent.putExtra("params", b);
        activity.startActivityForResult(intent,102);
    }
    /***
     *
     * @param activity
     * @param item
     * @param fromType
     */
    public static void showOrderModifyActivity(Activity activity, DataItemDetail item,int fromType) {
        // Same bundle layout and REORDER_TO_FRONT flag as the close-order screen, but it targets
        // OrderModifyActivity.
        Intent intent = new Intent(activity, OrderModifyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Bundle b = new Bundle();
        b.putInt("uiCode", item.getInt("CodeId"));
        b.putInt("id", item.getInt("Id"));
        b.putInt("fromType", fromType);
        intent.putExtra("params", b);
        activity.startActivityForResult(intent,102);
    }

    public static void showPendingOrderModifyActivity(Activity activity, DataItemDetail item) {
        // Pending-order edit sends only uiCode and id in the params bundle; there is no fromType.
        Intent intent = new Intent(activity, PendingOrderModifyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Bundle b = new Bundle();
        b.putInt("uiCode", item.getInt("CodeId"));
        b.putInt("id", item.getInt("Id"));
        intent.putExtra("params", b);
        activity.startActivityForResult(intent,102);
    }

    /**
     * Every chart route first sets the shared ChartSettings chartMode to 1. This overload passes
     * the product list and adds CLEAR_TOP, which removes screens above an existing chart. Chart,
     * chart settings, analysis, property and indicator screens share request code 101.
     */
    public static void showChartActivity(Activity activity ,int uiCode, int zoneType, int fromType, DataItemResult mList) {
        ChartSettings.getInstance().chartMode = 1;
        Intent intent = new Intent(activity, ChartActivity.class);
        intent.putExtra("proCode", uiCode);
        intent.putExtra("zoneType", zoneType);
        intent.putExtra("fromType", fromType);
        intent.putExtra("mList", mList);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent,101);
    }

    /**
     * The network screen starts without extras and without asking for a result.
     */
    public static void showNetworkActivity(Activity activity){
        Intent intent = new Intent(activity, NetworkActivity.class);
        activity.startActivity(intent);
    }

    /**
     * This overload sends selectPosition in place of a list and sets no flags, so each call adds a
     * new chart instance to the stack.
     */
    public static void showChartActivity(Activity activity ,int uiCode, int zoneType, int fromType, int selectPosition) {
        ChartSettings.getInstance().chartMode = 1;
        Intent intent = new Intent(activity, ChartActivity.class);
        intent.putExtra("proCode", uiCode);
        intent.putExtra("zoneType", zoneType);
        intent.putExtra("fromType", fromType);
        intent.putExtra("selectPosition", selectPosition);
        activity.startActivityForResult(intent,101);
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP reuses an existing chart instance through onNewIntent, so
     * only this overload keeps the running chart when it is opened again.
     */
    public static void showChartActivity2(Activity activity ,int uiCode, int zoneType, int fromType, DataItemResult mList) {
        ChartSettings.getInstance().chartMode = 1;
        Intent intent = new Intent(activity, ChartActivity.class);
        intent.putExtra("proCode", uiCode);
        intent.putExtra("zoneType", zoneType);
        intent.putExtra("fromType", fromType);
        intent.putExtra("mList", mList);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent,101);
        Logger.i("SpeakContextActivity","showChartActivity mUiCode = "+uiCode);
    }

    /**
     * The extra keys differ from the parameter names. isOpPosition is sent as "lot", dir as
     * "orderDir" and isPosition as "hasTrade", so readers must use those keys.
     */
    public static void showChartActivity(Activity activity ,int uiCode, int zoneType, int fromType,String isOpPosition,int dir,boolean isPosition) {
        ChartSettings.getInstance().chartMode = 1;
        Intent intent = new Intent(activity, ChartActivity.class);
        intent.putExtra("proCode", uiCode);
        intent.putExtra("zoneType", zoneType);
        intent.putExtra("fromType", fromType);
        intent.putExtra("orderDir", dir);
        intent.putExtra("lot", isOpPosition);
        intent.putExtra("hasTrade", isPosition);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent,101);
    }

    /**
     * The current formula name goes as "mCurFormularName", and the result comes back under request
     * code 101.
     */
    public static void showChartSetActivity(Activity activity ,String mCurFormularName) {
        Intent intent = new Intent(activity, ChartSetActivity.class);
        intent.putExtra("mCurFormularName", mCurFormularName);
        activity.startActivityForResult(intent,101);
    }

    /**
     * articleId is sent as an int under "articleId"; the result comes back under code 101.
     */
    public static void showAnalysisDetailActivity(Activity activity ,int articleId) {
        Intent intent = new Intent(activity, AnalysisDetailActivity.class);
        intent.putExtra("articleId", articleId);
        activity.startActivityForResult(intent,101);
    }

    /**
     * en_name is sent under "subName".
     */
    public static void showPropertyActivity(Activity activity ,int uiCode, int zone, String name, String en_name) {
        Intent intent = new Intent(activity, PropertyActivity.class);
        intent.putExtra("uiCode", uiCode);
        intent.putExtra("zone", zone);
        intent.putExtra("name", name);
        intent.putExtra("subName", en_name);
        activity.startActivityForResult(intent,101);
    }

    /***
     *
     * @param activity
     * @param fromTag
     * @param selectCode
     * @param zoneId
     */
    public static void showProductSelectActivity(Activity activity, String fromTag, int selectCode,int zoneId) {
        // Uses the same params-bundle layout as the order screens. The chosen product returns
        // under request code 103, which only this screen uses.
        Intent intent = new Intent(activity, ProductSelectActivity.class);
        Bundle b = new Bundle();
        b.putString("fromTag", fromTag);
        b.putInt("mSelectCode", selectCode);
        b.putInt("zoneId", zoneId);
        intent.putExtra("params", b);
        activity.startActivityForResult(intent,103);
    }

    public static void showIndicatorSelectActivity(Activity activity) {
        Intent intent = new Intent(activity, IndicatorSelectActivity.class);
        activity.startActivityForResult(intent,101);
    }

    /**
     * Handles a tapped notification and always sets GTConfig.instance().hasNotify first. With a
     * live activity, the payload is parsed into a web item titled with the system message string
     * and opened on top of it. With none, the app is relaunched from its launcher intent. Inner
     * failures show the not-installed toast; any other exception is only logged.
     */
    public static void NotificOpen(final Context context, final String type, final JSONObject obj) {

        try {
            GTConfig.instance().hasNotify = true;
            Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                Logger.i("morgan","NotificOpen-currentActivity != null");
                DataItemDetail item = new DataItemDetail();
                // NotificationParser fills the item from the JSON payload, and the "url" field it
                // sets is written back under the same key.
                NotificationParser.parse(item, obj);

                item.setStringValue("url", item.getString("url"));
                item.setStringValue("title", AppMain.getAppString(R.string.system_message_details));

                ActivityManager.showWebPageActivity(currentActivity, item);

                // The current activity is finished only when it is a WebPageActivity, after the
                // new page has started, so the new page replaces the old one instead of stacking
                // on it.
                if(currentActivity instanceof WebPageActivity){
                    currentActivity.finish();
                }

            } else {
                try {
                    Logger.i("morgan","从通知栏启动应用程序。。。");
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // entry. setFlags on the result then throws, and the catch below shows the
                    // toast. NEW_TASK is required because context may not be an activity.
                    Intent aIntent = context.getPackageManager().getLaunchIntentForPackage(AppMain.getApp().getPackageName());
                    aIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    // where 15 and the same home/quote tag mapping as showMainTab go along. The
                    // notification type and the raw JSON text are passed so the launched app can
                    // act on the notification after starting.
                    aIntent.putExtra("where", 15);
                    if (ConfigUtil.instance().homeFucType() != 0) {
                        aIntent.putExtra("mCurTag", "home");
                    } else {
                        aIntent.putExtra("mCurTag", "quote");
                    }
                    aIntent.putExtra("type", type);
                    aIntent.putExtra("mCustomContent", obj.toString());
                    context.startActivity(aIntent);
                } catch (Exception e) {
                    ToastHelper.show(context,AppMain.getAppString(R.string.not_installed));
                }
            }
        }catch (Exception ex){
            Logger.i("Morgan","Exception="+ex.getMessage());

        }
    }

    /**
     * Requires a BaseActivity; both strings are forwarded as they are, and the result comes back
     * under code 100.
     */
    public static void gotoNewListActivity(String typeCode,String typeName,BaseActivity activity) {
        Intent intent = new Intent(activity, NewListActivity.class);
        intent.putExtra("typeCode",typeCode);
        intent.putExtra("typeName",typeName);
        activity.startActivityForResult(intent,100);
    }

    /**
     * The bulletin list reports back under request code 100, like the news list.
     */
    public static void gotoBulletinListActivity(Activity activity) {
        Intent intent = new Intent(activity, BulletinListActivity.class);
        activity.startActivityForResult(intent,100);
    }

    public static void gotoPushManagerActivity(Activity activity) {
        Intent intent = new Intent(activity, PushManagerActivity.class);
        activity.startActivity(intent);
    }
    /**
     * 一键持仓
     */
    public static void gotoOnKeyPositionActivity(BaseActivity activity,int uiCode,int uiDir) {
        // The product code and direction are sent as "codeId" and "dir"; the result comes back
        // under code 102.
        Intent intent = new Intent(activity, OnKeyPositionActivity.class);
        intent.putExtra("codeId",uiCode);
        intent.putExtra("dir",uiDir);
        activity.startActivityForResult(intent,102);
    }

    /**
     * 一键平仓
     */
    public static void gotoOnKeyCloseActivity(BaseActivity activity,int uiCode,int uiDir) {
        // Unlike the one-click position route, the caller finishes right after the start call, so
        // its onActivityResult never receives the code 102 result.
        Intent intent = new Intent(activity, OnKeyCloseActivity.class);
        intent.putExtra("codeId",uiCode);
        intent.putExtra("dir",uiDir);
        activity.startActivityForResult(intent,102);
        activity.finish();
    }

    /**
     * 仓位详情
     */
    public static void gotoPositionDetailActivity(BaseActivity activity,int orderId) {
        // Position and pending detail screens both take only orderId and return under code 102.
        Intent intent = new Intent(activity, PositionDetailActivity.class);
        intent.putExtra("orderId",orderId);
        activity.startActivityForResult(intent,102);
    }

    /**
     * 挂单详情
     */
    public static void gotoPendingDetailActivity(BaseActivity activity,int orderId) {
        Intent intent = new Intent(activity, PendingDetailActivity.class);
        intent.putExtra("orderId",orderId);
        activity.startActivityForResult(intent,102);
    }

    /***
     * 预警列表
     * @param activity
     */
    public static void gotoWarnListActivity(Activity activity) {
        Intent intent = new Intent(activity, WarnListActivity.class);
        activity.startActivity(intent);
    }

    /***
     * 设置预警窗口
     * @param activity
     * @param codeId
     * @param item
     */
    public static void gotoWarnActivity(Activity activity, boolean fromList, final int warnTypeEdit, int codeId, Object item) {
        // Needs permission "15". When it is denied, a dialog shows the message stored under key
        // "1021" in the error config, and the method returns without navigating. item must be
        // Parcelable, or the cast throws ClassCastException. setExtrasClassLoader makes the extras
        // unparcel with the app's class loader. The result returns under code 11.
        if (!PermissionManager.getInstance().isPermitted("15")) {
            DialogHelper.createDialog(activity, "", ConfigUtil.instance().getErrorConfigObject().optString("1021")).show();
            return;
        }
        Intent intent = new Intent(activity, WarnActivity.class);
        intent.putExtra("codeId", codeId);
        intent.putExtra("fromList", fromList);
        intent.putExtra("warnTypeEdit", warnTypeEdit);
        intent.setExtrasClassLoader(activity.getClassLoader());
        intent.putExtra("Value", (Parcelable) item);
        activity.startActivityForResult(intent, 11);
    }

    /***
     * 计算器
     * @param activity
     * @param item
     */
    public static void gotoCalculatorActivity(Activity activity, DataItemDetail item) {
        // Same permission "15" check and denial dialog as the warning screen. The calculator is
        // started without asking for a result.
        if (!PermissionManager.getInstance().isPermitted("15")) {
            DialogHelper.createDialog(activity, "", ConfigUtil.instance().getErrorConfigObject().optString("1021")).show();
            return;
        }

        Intent intent = new Intent(activity, CalculatorActivity.class);
        intent.putExtra("item", item);
        activity.startActivity(intent);
    }
    /******************************************帐户*************************************************************/

    public static void gotoUserInfoEditActivity(Activity activity,int type,int reqCode) {
        // Every KYC gate uses this with request code 10. Type 0 is chosen when kycStatus is 1, or
        // in withdrawal when idCardStatus is 1. Type 1 is chosen for other non-approved states,
        // either from a dialog's button 1 or from toKycActivity for status 0 or 3.
        Intent intent = new Intent(activity, UserInfoEditActivity.class);
        intent.putExtra("type",type);
        activity.startActivityForResult(intent,reqCode);
    }

    public static void gotoKycInfoActivity(Activity activity) {
        Intent intent = new Intent(activity, KycInfoActivity.class);
        activity.startActivity(intent);
    }

    public static void gotoUserInfoActivity(Activity activity,int reqCode) {
        // The info screen is started for a result under the caller's reqCode.
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivityForResult(intent,reqCode);
    }

    /***
     * 邮箱修改
     * @param activity
     * @param emailStr
     * @param reqCode
     */
    public static void gotoUserEmailActivity(Activity activity, String emailStr, int reqCode) {
        // The current address is passed as "emailStr", and the result comes back under the
        // caller's reqCode.
        Intent intent = new Intent(activity, UserEmailActivity.class);
        intent.putExtra("emailStr",emailStr);
        activity.startActivityForResult(intent,reqCode);
    }

    public static void gotoCardInfoActivity(Activity activity,int reqCode) {
        // Withdrawal opens this with code 10 when the id card has not been submitted or was
        // rejected (status 0 or 3).
        Intent intent = new Intent(activity, CardInfoActivity.class);
        activity.startActivityForResult(intent,reqCode);
    }

    public static void gotoUserBackInfoActivity(Activity activity,int reqCode) {
        // Withdrawal opens bank info with request code 0 when the id card is past review but the
        // bank card is not at status 2.
        Intent intent = new Intent(activity, UserBankInfoActivity.class);
        activity.startActivityForResult(intent,reqCode);
    }

    /**
     * 显示帐户历史
     */
    public static void toHistoryActivity(Activity activity,int type) {
        // The int type is sent as given under "type".
        Intent intent = new Intent(activity, HistoryActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }
    /**
     * 显示帐户历史
     */
    public static void toHistoryActivity(Activity activity, HistoryActivity.Type type) {
        Intent intent = new Intent(activity, HistoryActivity.class);
        // The enum overload converts through getValue, so both overloads fill the same int "type"
        // extra.
        intent.putExtra("type",type.getValue());
        activity.startActivity(intent);
    }

    public static void showWebActivity(Activity activity, String url) {
        // Opens WebActivity with only a url extra. The DataItemDetail-based WebPageActivity routes
        // above use a different screen and request code 107.
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url",url);
        activity.startActivity(intent);
    }

    /**
     * 用户账户等级
     */
    public static void ShowAccountGradeActivity(Context context) {
        // Takes a plain Context and starts without asking for a result.
        Intent intent = new Intent(context, AccountGradeActivity.class);
        context.startActivity(intent);
    }

    public static void goToActiveFriends(final Activity context, boolean isInApp) {
        // When isInApp is true, a token request runs first behind a loading dialog. Only its
        // success opens the invite page; failure just hides the dialog, with no message. When
        // false, the page opens at once. Both paths build the same item: url from
        // R.string.invite_url, httpUrlTag DEPOSIT_POSITION_TAG, hasBack true, opened through the
        // two-argument overload with the title shown.
        if (isInApp) {
            LoadingDialog.showLoading(context);
            TokenPresenter tp = new TokenPresenter(context);
            tp.request(new ShowListener() {
                @Override
                public void successShow(int widthUrl) {
                    LoadingDialog.hideLoading();
                    DataItemDetail item = new DataItemDetail();
                    String url = AppMain.getAppString(R.string.invite_url);
                    item.setStringValue("httpUrlTag", "DEPOSIT_POSITION_TAG");
                    item.setStringValue("url", url);
                    item.setBooleanValue("hasBack",true);
                    showWebPageActivity(context, item);
                }

                @Override
                public void failShow(int retCode, String msg) {
                    LoadingDialog.hideLoading();
                }
            });

        } else {
            DataItemDetail item = new DataItemDetail();
            String url = AppMain.getAppString(R.string.invite_url);
            item.setStringValue("httpUrlTag", "DEPOSIT_POSITION_TAG");
            item.setStringValue("url", url);
            item.setBooleanValue("hasBack",true);
            showWebPageActivity(context, item);
        }

    }

    public static void showHomeMoreActivity(Activity activity) {
        // Request code 0 is also used for bank info from the withdrawal flow.
        Intent intent = new Intent(activity, HomeMoreActivity.class);
        activity.startActivityForResult(intent,0);
    }

    /***
     * 活动中心
     */
    public static void showActivityIndex(Activity activity){
        // The activity centre and points exchange share request code 310.
        Intent intent = new Intent(activity, ActivityIndexActivity.class);
        activity.startActivityForResult(intent,310);
    }

    /***
     * 积分兑换
     */
    public static void showActivityExchange(Activity activity,String pointStr,String cashRateStr){
        // The cash rate is sent under "rateStr", not "cashRateStr".
        Intent intent = new Intent(activity, ActivityExchangeActivity.class);
        intent.putExtra("pointStr",pointStr);
        intent.putExtra("rateStr",cashRateStr);
        activity.startActivityForResult(intent,310);
    }

    /***
     * 风控评估
     * @param activity
     * @param isTestRisked
     */
    public static void showRiskAssessmentGuide(Activity activity,boolean isTestRisked){
        Intent intent = new Intent(activity, RiskAssessmentGuideActivity.class);
        // isTestRisked is sent unchanged; this route asks for no result.
        intent.putExtra("isTestRisked",isTestRisked);
        activity.startActivity(intent);
    }

    public static void showRiskAssessment(Context context){
        // Takes a plain Context and starts without extras.
        Intent intent = new Intent(context, RiskAssessmentActivity.class);
        context.startActivity(intent);
    }

    public static void showRiskResult(Context context,int score){
        // The score goes as an int under "score".
        Intent intent = new Intent(context, RiskResultActivity.class);
        intent.putExtra("score",score);
        context.startActivity(intent);
    }

    /**
     * 充值结果
     * @param activity
     * @param depositResultBeanData
     * @param customerName
     * @param payAmount
     */
    public static void showDepositResult(Activity activity, DepositResultBean.Data depositResultBeanData, String customerName, String payAmount){
        // customerName is sent under the key "customerNo", so the result screen must read that
        // key. payAmount stays a string.
        Intent intent = new Intent(activity, DepositResultActivity.class);
        intent.putExtra("depositResultBeanData",depositResultBeanData);
        intent.putExtra("customerNo",customerName);
        intent.putExtra("payAmount",payAmount);
        activity.startActivity(intent);
    }

    /**
     * 悬浮设置
     * @param activity
     */
    public static void gotoFloatSettingActivity(Context activity) {
        // Accepts any Context and starts the float settings screen with no extras.
        Intent intent = new Intent(activity, FloatSettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 添加悬浮窗口
     * @param activity
     */
    public static void gotoFloatAddActivity(Activity activity) {
        // Request code 120 is shared with the coupon details screen.
        Intent intent = new Intent(activity, FloatAddActivity.class);
        activity.startActivityForResult(intent,120);
    }

    /**
     * 订单详情页面
     * @param activity
     */
    public static void showOrderDetails(Context activity, ElectricRussian.DataBeanX.DataBean item) {
        // The order item goes whole under "item"; it uses a plain Context, and no result is
        // requested.
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("item",item);
        activity.startActivity(intent);
    }

    /**
     * 优惠券管理
     * @param activity
     */
    public static void showCouponManagementActivity(Activity activity) {
        // The coupon management screen starts with no extras and no result.
        Intent intent = new Intent(activity, CouponManagementActivity.class);
        activity.startActivity(intent);
    }

    public static void showCouponDetails(Activity activity, int couponId, int fromType) {
        // couponId and fromType are ints; the result comes back under code 120.
        Intent intent = new Intent(activity, CouponDetailsActivity.class);
        intent.putExtra("couponId",couponId);
        intent.putExtra("fromType",fromType);
        activity.startActivityForResult(intent,120);
    }

    public static void showAccountCancelActivity(Activity activity) {
        // The cancel screen starts with no extras and no result.
        Intent intent = new Intent(activity, AccountCancelActivity.class);
        activity.startActivity(intent);
    }

    public static void showCommunityQuestionActivity(Activity activity, int questionID,String questionTitle) {
        // The question id and title are sent as extras; the result comes back under code 312.
        Intent intent = new Intent(activity, CommunityQuestionActivity.class);
        intent.putExtra("questionID",questionID);
        intent.putExtra("questionTitle",questionTitle);
        activity.startActivityForResult(intent,312);
    }

    public static void showCommunityDetailActivity(Activity activity, String key) {
        // The key string is sent as "key"; the result comes back under code 313.
        Intent intent = new Intent(activity, CommunityDetailActivity.class);
        intent.putExtra("key",key);
        activity.startActivityForResult(intent,313);
    }

    /**
     * A shared mutable static that the withdrawal flow passes as fromPage to
     * DepoIndexDrawActivity. Any write elsewhere changes that value for every later withdrawal.
     */
    public static String page = "NORMAL";

    /**
     * Native deposit screen, opened by dealDepositKyc when kycStatus is 2 and fromPage is not
     * "H5Page".
     */
    private static void showDepositActivity(Activity activity ,double amount,String fromPage) {
        Logger.i(TAG,"showDepositActivity");
        Logger.i("showDepositActivity","amount:"+amount);
        Logger.i("showDepositActivity","fromPage:"+fromPage);
        Intent intent = new Intent(activity, DepositActivity.class);
        activity.startActivity(intent);
    }

    public static void showDepoListActivity(Activity activity, String fromPage) {
        // The list screen is started with no extras; fromPage goes only to Logger.
        Logger.i(TAG,"showDepoListActivity");
        Logger.i("showDepoListActivity","fromPage:"+fromPage);
        Intent intent = new Intent(activity, DepoListActivity.class);
        activity.startActivity(intent);
    }

    public static void showDepoDrawActivity(Activity activity, String fromPage) {
        // The draw screen is started with no extras; fromPage goes only to Logger.
        Logger.i(TAG,"showDepoDrawActivity");
        Logger.i("showDepoDrawActivity","fromPage:"+fromPage);
        Intent intent = new Intent(activity, DepoDrawActivity.class);
        activity.startActivity(intent);
    }

    public static void showEgpayPage(final Context context, final DepositResultBean.Data data, final String payAmount, final String fromPage) throws UnsupportedEncodingException {
        Logger.i(TAG,"showEgpayPage");

        DataItemDetail item = new DataItemDetail();
        // encryptedText and signedText are URL-encoded as UTF-8 before going into the query, so
        // characters such as "+", "/" or "=" do not break it. Example: "a+b=" becomes "a%2Bb%3D".
        // payUrl and merchantId are inserted as they are. The checked UnsupportedEncodingException
        // comes from the charset-name form of encode, and every Java platform supports UTF-8.
        String encryptedText = data.getEncryptedText();
        encryptedText = URLEncoder.encode(encryptedText, "UTF-8");
        String signedText = data.getSignedText();
        signedText = URLEncoder.encode(signedText, "UTF-8");
        item.setStringValue("url", String.format("%s?merchantId=%s&encryptedText=%s&signedText=%s", data.getPayUrl(),data.getMerchantId(),encryptedText,signedText));

        item.setBooleanValue("hasBack",true);
        item.setStringValue("from_page",fromPage);
        item.setStringValue("payAmount",payAmount);
        // The context is cast to Activity. The result bean travels both in the item's URL and as
        // its own extra, and the page opens under code 107.
        showEgpayWebPageActivity((Activity)context,data,item,true,true);
    }

    public static void showDepositEgpayError(Activity activity, String paymentOrderNo, String payError){
        // The order number and the error text are sent as strings.
        Intent intent = new Intent(activity, DepositEgpayErrorActivity.class);
        intent.putExtra("payError",payError);
        intent.putExtra("paymentOrderNo",paymentOrderNo);
        activity.startActivity(intent);
    }

    public static void showDepositCryptoActivity(Activity activity,String paymentOrderNo){
        // Request code 212 is shared by the crypto deposit, UT draw, UT address list and add, and
        // wallet screens.
        Intent intent = new Intent(activity, DepositCryptoActivity.class);
        intent.putExtra("paymentOrderNo",paymentOrderNo);
        activity.startActivityForResult(intent,212);
    }

    /**
     * UT 列表
     * @param context
     */
    public static void showUtListActivity(Activity context, int type) {
        // The int type is sent under "type"; no result is requested.
        Intent intent = new Intent(context, UtListActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * 取款页面
     * @param activity
     */
    public static void showDepoIndexDrawActivity(Activity activity, String formPage) {
        // The page name is sent under "fromPage". The withdrawal gate passes the static page field
        // here.
        Intent intent = new Intent(activity, DepoIndexDrawActivity.class);
        intent.putExtra("fromPage",formPage);
        activity.startActivity(intent);
    }

    /**
     * 搜索
     */
    public static void showSearchActivity(Context activity) {
        // Accepts any Context and opens search without extras.
        Intent intent = new Intent(activity, QuoteSearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * UT 取款
     * @param activity
     */
    public static void showDepoUtDrawActivity(Activity activity, String formPage) {
        // The page name is sent under "fromPage"; the result comes back under code 212.
        Intent intent = new Intent(activity, DepoUtDrawActivity.class);
        intent.putExtra("fromPage",formPage);
        activity.startActivityForResult(intent,212);
    }

    /**
     * UT 取款地址列表
     * @param activity
     */
    public static void showDrawUtAddressListActivity(Activity activity, String cType, String formPage) {
        // The currency type and source page are sent; the result comes back under code 212.
        Intent intent = new Intent(activity, DrawUtAddressListActivity.class);
        intent.putExtra("cType",cType);
        intent.putExtra("fromPage",formPage);
        activity.startActivityForResult(intent,212);
    }

    /**
     * 添加 UT 取款地址
     * @param activity
     * @param item
     */
    public static void showDrawUtAddressAddActivity(Activity activity, String cType, DataItemDetail item, String formPage) {
        // An existing address item, when given, goes as "cData" along with cType and fromPage. The
        // result comes back under code 212.
        Intent intent = new Intent(activity, DrawUtAddressAddActivity.class);
        intent.putExtra("cData",item);
        intent.putExtra("cType",cType);
        intent.putExtra("fromPage",formPage);
        activity.startActivityForResult(intent,212);
    }

    /**
     * 转账设置
     * @param activity
     */
    public static void showTransferSettingActivity(Activity activity) {
        // The transfer settings screen starts with no extras.
        Intent intent = new Intent(activity, TransferSettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 转账
     */
    public static void showTransferActivity(Activity activity, BearExpose.WalletType walletType, ActivityResultLauncher<Intent> transferLauncher) {
        Intent intent = new Intent(activity, TransferActivity.class);
        intent.putExtra("walletType",walletType);
        // A non-null launcher is preferred, and its registered callback receives the result. With
        // null, the code falls back to startActivityForResult with 214, which arrives in the
        // activity's onActivityResult.
        if(transferLauncher!=null){
            transferLauncher.launch(intent);
        }else {
            activity.startActivityForResult(intent,214);
        }
    }

    /**
     * 钱包
     */
    public static void showWalletActivity(Activity activity) {
        // The wallet screen takes no extras; its result comes back under code 212.
        Intent intent = new Intent(activity, WalletActivity.class);
        activity.startActivityForResult(intent,212);
    }

    /**
     * Transfer gate. With loaded data and KYC level at least 1 it routes right away. Otherwise it
     * refreshes KYC behind a loading dialog. On failure it shows a toast made of the
     * me_top_deposit string and the message.
     */
    public static void showToTransfer(final Activity activity,final BearExpose.WalletType type,final ActivityResultLauncher<Intent> activityResultLauncherFormTransferSuccess) {
        TaskRunner.kx().o000oOO0("showToTransfer1_start_kycInfo hasDataSuccess "+KycStatus.hasDataSuccess+"，"+KycStatus.kycStatus+", "+KycStatus.idCardStatus+", "+KycStatus.bankCardStatus,false,true);
        new TokenPresenter(activity);

        if(KycStatus.hasDataSuccess&&KycStatus.getKycLevel()>=1){
            getKycInfoToTransfer(activity,type,activityResultLauncherFormTransferSuccess);
        }else {
            TaskRunner.kx().o000oOO0("showToTransfer_start_kycInfo_loading ",false,true);
            KycStatus kycStatus = new KycStatus(activity, GTConfig.instance().mCurRealName);
            LoadingDialog.showLoading(activity);
            kycStatus.setPresenterImpl(new RequestCallback() {
                @Override
                public void onRequestSuc(Object data) {
                    LoadingDialog.hideLoading();
                    TaskRunner.kx().o000oOO0("showToTransfer_start_kycInfo_success ",false,true);
                    getKycInfoToTransfer(activity,type,activityResultLauncherFormTransferSuccess);
                }

                @Override
                public void onRequestFail(int retCode, String msg) {
                    LoadingDialog.hideLoading();
                    TaskRunner.kx().o000oOO0("showDeposit_start_kycInfo_fail "+msg,false,true);
                    showToast(activity,AppMain.getAppString(R.string.me_top_deposit)+msg);
                }
            });
        }
    }

    /**
     * Each call starts a TRANSFER token request and then routes at once, without waiting for that
     * request: kycStatus 1 opens the edit screen with type 0; 2 opens the transfer screen with the
     * wallet type and launcher; any other value shows a dialog whose button 1 opens the edit
     * screen with type 1. The walletType and launcher pass through to showTransferActivity.
     */
    static void getKycInfoToTransfer(final Activity activity, final BearExpose.WalletType walletType, final ActivityResultLauncher<Intent> transferLauncher){
        TokenPresenter tokenPresenter = new TokenPresenter(activity);
        tokenPresenter.request(TokenPresenter.Type.TRANSFER);
        if (KycStatus.kycStatus == 1) {
            TaskRunner.kx().o000oOO0("showToTransfer1_QueryKycInfo_success 1",false,true);
            gotoUserInfoEditActivity(activity,0,10);
        } else if (KycStatus.kycStatus == 2) {
            TaskRunner.kx().o000oOO0("showToTransfer1_QueryKycInfo_success 2",false,true);
            showTransferActivity(activity,walletType,transferLauncher);
        } else {
            TaskRunner.kx().o000oOO0("showToTransfer1_QueryKycInfo_success "+KycStatus.kycStatus,false,true);
            CommonDialog.Builder builder = new CommonDialog.Builder();
            builder.setMode(R.mipmap.a_icon_dialog_comfirm);
            builder.setFooter(AppMain.getAppString(R.string.dialog_title_tips1));
            builder.setMessage(AppMain.getAppString(R.string.dialog_kyc_tips1_transfer));
            builder.setSubText(AppMain.getAppString(R.string.dialog_kyc_title_btn1));
            builder.setLeftText(AppMain.getAppString(R.string.dialog_kyc_title_btn2));
            final CommonDialog dialogNew = builder.build(activity);
            dialogNew.setBtnClickListener(new OnButtonClickListener() {
                @Override
                public void onBtnClick(int id) {
                    if (id == R.id.tv_dialog_btn1) {
                        dialogNew.dismiss();
                        gotoUserInfoEditActivity(activity, 1, 10);

                    } else if (id == R.id.tv_dialog_btn2) {
                        dialogNew.dismiss();
                    }
                }
            });
            dialogNew.show();
        }
    }

    public static void showTransferDeActivity(Activity activity) {
        // The transfer detail screen starts with no extras and no result.
        Intent intent = new Intent(activity, TransferDeActivity.class);
        activity.startActivity(intent);
    }

}
