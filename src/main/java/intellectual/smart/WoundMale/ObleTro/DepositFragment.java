/*
 * Deposit page fragment, extending PushMsgTabFragment and acting as its own click listener, whose
 * lifecycle, click, permission, activity-result, web and bridge methods are all native. The only
 * Java method bodies in the fragment itself build and show four dialogs. Each dialog is created on
 * first use, kept in a field and reused. Its button presses go to native lambda$made$ methods, and
 * its dismissals go to package listener classes or a lambda. State lives in public fields that the
 * package's helper classes can reach through the fragment reference each of them keeps. The inner
 * DepositChromeClient and JsBridge serve a com.tencent.smtt WebView and its page script.
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import com.app.sdk.R;
import com.base.common.AppMain;
import com.base.common.ConfigHttpUtil;
import com.base.libs.DataItemDetail;
import com.base.libs.PushMsgTabFragment;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import constitutional.visitor.borrow.medication.ErrorReporter;

import freedom.then.transfer.demonstrate.DateInfo;

import intellectual.council.original.cause.NetErrorView;
import intellectual.smart.hang.present.DepositInfo;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import mail.union.elementary.cheap.ButtonDialog;

import project.frequently.complain.ContentPanel;

import romantic.fourth.elect.effort.DepositAdapter;

public class DepositFragment extends PushMsgTabFragment implements android.view.View.OnClickListener {

    public View rootView;

    public DepositAdapter depositAdapter;

    public DepositInfo.Data dayData;
    public DataItemDetail itemDetail;

    public String payOrderId;
    public String payAmount;
    public String payChannel;
    /**
     * Starts as a fixed key string; as a public non-final field it can be reassigned by any code
     * holding the fragment.
     */
    public String payResultKey = "bt_payRes";

    public ImageView cardImage;

    public ContentPanel conferenceView;
    /**
     * One declaration makes two fields: TAG gets a fixed string, while configUrl starts null.
     */
    public String TAG = "ThemAlready", configUrl;
    public TimerTask refreshTask;
    /**
     * Built with the fragment, and java.util.Timer starts its single worker thread in its
     * constructor, so that thread exists even if no task is ever scheduled; tasks on it run one
     * after another.
     */
    public Timer refreshTimer = new Timer();
    public ButtonDialog musicPlayer;

    public boolean isPaying = false;
    public DateInfo dateInfo;

    public ErrorReporter errorReporter;
    /**
     * Built during construction through Handler's no-argument constructor, so it binds to the
     * Looper of the thread that creates the fragment; that thread must have a Looper or
     * construction throws.
     */
    public Handler handler = new DepositHandler(DepositFragment.this);

    public ValueCallback<Uri> uploadCallback;
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Static, so one value is shared by every DepositFragment instance and outlives any single
     * fragment.
     */
    public static int companyType;


    public boolean isAgreed = false;

    public String title = "";
    public String cacheKey;
    public boolean isLoading = false;
    public boolean isFirstLoad = false;
    public boolean isBlocked = false;

    public String lastUrl = "";

    public boolean isRefreshed = false;

    public project.insist.WoundMale.MessageDialog depositDialog;              // 是否离开存款页面
    public project.insist.WoundMale.MessageDialog questionDialog;             // 客服

    public String rawJson = "";
    public fitness.him.publication.CarTouch.CardListDialog listDialog;

    public rifle.useful.adapt.ObleTro.TokenPresenter tokenPresenter;

    public ConfigHttpUtil httpConfig;

    public NetErrorView mErrorView;

    public project.insist.WoundMale.MessageDialog depositResultDialog; // 充值结果

    public int selectedIndex;
    public String configJson;

    /**
     * A single Gson held for the fragment's lifetime rather than one per conversion.
     */
    public Gson gson = new Gson();
    public romantic.YouPowder.CarTouch.ObleTro.TipsDialog tipsDialog;

    public pack.citizen.ExpensivePipe.ObleTro.VerifyDialog confirmDialog;

    /**
     * Starts null; showRewardDialog builds it on its first call and reuses it afterwards.
     */
    public gay.penalty.WoundMale.ObleTro.LoadingDialog loadingDialog = null;

    public pack.citizen.YouPowder.ObleTro.PayDialog payDialog;

    public String pendingTitle = "";
    public String pendingContent = "";

    public int retryCount = 0;

    public boolean[] checkedFlags;

    public int requestState = 0;

    public boolean autoRefresh = true;

    public PageListener pageListener;

    static {
        s.O0000oO0(701, DepositFragment.class);
        ma.O0000oO0_701_580(DepositFragment.class);
    }

    /**
     * A non-static inner class, so each instance carries a hidden reference to its enclosing
     * DepositFragment and must be created from one, as fragment.new DepositChromeClient().
     */
    public class DepositChromeClient extends WebChromeClient {
        /**
         * Both start null; their types match the two arguments that onShowCustomView receives.
         */
        public View customView = null;
        public IX5WebChromeClient.CustomViewCallback customViewCallback = null;

        static {
            s.O0000oO0(700, DepositChromeClient.class);
            ma.O0000oO0_700_50(DepositChromeClient.class);
        }

        @Override
        public native void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback);

        @Override
        public native void onHideCustomView();

        @Override
        public native View getVideoLoadingProgressView();

        @Override
        public native void onProgressChanged(WebView view, int newProgress);
    }

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void onSendQuote();

    @Override
    public native void onDestroy();

    @Override
    public native void onDestroyView();

    public native void o0OOo0Oo(int status, String orderId);

    @Override
    public native void registerRxBus();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    private native void OOooOoO();

    private native String Ooo0OoO(String input);

    private native void O00O0OOO(String payResult);

    public native void O0o000(String msg);

    public native void OOoooo0();

    public native void o000o00o();

    private native void o0ooOoOO(int showPayBtn);

    public native void o00OO0o();

    private native void o000oo();

    private native void o00O000O();

    private native void o0oo0oO0();

    public native boolean o0O00O0(String amount);

    public native void o0oOo();

    public native void oo0Oo0o(int index, String result);

    public native void o000oOO0(Activity activity, boolean dynamic);

    public native void o0oOoOoo();

    public class JsBridge {

        /**
         * The fragment passed to the constructor is held only weakly by this field, so reads go
         * through get(), which returns null once the referent is cleared.
         */
        public WeakReference<DepositFragment> fragmentRef;

        static {
            s.O0000oO0(699, JsBridge.class);
            ma.O0000oO0_699_40(JsBridge.class);
        }

        public JsBridge(DepositFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }


        @JavascriptInterface
        public native String getUserInfo();

        @JavascriptInterface
        public native void toAppPage(String route);

        @JavascriptInterface
        public native void showSource(String html);
    }

    private native void oOOooOoo(int btDeposit);

    @Override
    public native void onHiddenChanged(boolean hiddenPage);


    /**
     * Builds depositDialog once, then on every call sets setCancelOutside(true) and shows it;
     * button presses go to native lambda$made$4 with the activity and button index.
     */
    private void showReturnDialog(Activity activity) {
        if (depositDialog == null) {
            // The lambda captures the activity of the first call only; later calls reuse this
            // dialog, so a different activity passed then never reaches lambda$made$4.
            depositDialog = project.insist.WoundMale.MessageDialog.newInstance(activity, "",
                    AppMain.getAppString(R.string.deposit_index_retrun_title_activite),
                    AppMain.getAppString(R.string.deposit_index_retrun_btn_1_activite),
                    AppMain.getAppString(R.string.deposit_index_retrun_btn_2_activite),
                    which -> lambda$made$4(activity, which));
        }
        project.insist.WoundMale.MessageDialog dialog = depositDialog;
        if (dialog != null) {
            dialog.setCancelOutside(true);
            depositDialog.show();
            // The extra view is shown only while isBlocked is false; with isBlocked true the
            // dialog appears without it.
            if (!isBlocked) {
                depositDialog.showExtraView();
            }
        }
    }

    private native void oOoOOOoO(String url, String title);

    private native void oO0OO0();

    /**
     * Same build-once pattern as showReturnDialog, for questionDialog, with presses routed to
     * native lambda$made$0 together with the first call's activity.
     */
    private void showQuestionDialog(Activity activity) {
        if (questionDialog == null) {
            questionDialog = project.insist.WoundMale.MessageDialog.newInstance(activity, "",
                    AppMain.getAppString(R.string.deopsit_question_content),
                    AppMain.getAppString(R.string.dialog_to_btn_contact_2),
                    AppMain.getAppString(R.string.deopsit_question_yes), which -> lambda$made$0(activity, which));
        }
        project.insist.WoundMale.MessageDialog dialog = questionDialog;
        if (dialog != null) {
            dialog.setCancelOutside(true);
            questionDialog.show();
        }
        // Runs on every call, after show() and outside the null check, so a new
        // QuestionDismissListener is attached each time the dialog is shown.
        questionDialog.setOnDismissListener(new QuestionDismissListener(this));
    }

    /**
     * Builds the LoadingDialog once, shows it, and on every call attaches a dismiss lambda that
     * forwards to native lambda$made$1.
     */
    private void showRewardDialog(Activity activity) {
        if (loadingDialog == null) {
            // The constructor callback is a method reference taking a String result, so unlike the
            // dismiss lambda it carries no activity.
            loadingDialog = new gay.penalty.WoundMale.ObleTro.LoadingDialog(activity, this::lambda$made$3);
        }
        gay.penalty.WoundMale.ObleTro.LoadingDialog current = loadingDialog;
        if (current != null) {
            current.show();
        }
        // Unlike the button callbacks of the other dialogs, this lambda is rebuilt on each call,
        // so it carries the current call's activity rather than the first one.
        loadingDialog.setOnDismissListener(dialogInterface -> lambda$made$1(activity, dialogInterface));
    }

    private native void lambda$made$4(Activity activity, int which);

    private native void lambda$made$0(Activity activity, int which);

    private native void lambda$made$3(String result);

    private native void lambda$made$1(Activity activity, DialogInterface dialog);

    public native void o0OOO00O(Activity activity);

    /**
     * Builds depositResultDialog once from the inherited mContext instead of an activity argument,
     * shows it, and routes presses to native lambda$made$2 with only the button index.
     */
    private void showDepositDialog() {
        if (depositResultDialog == null) {
            depositResultDialog = project.insist.WoundMale.MessageDialog.newInstance(mContext, "",
                    AppMain.getAppString(R.string.deposit_result_tips1),
                    AppMain.getAppString(R.string.immediate_payment), AppMain.getAppString(R.string.deposit_to_cancel),
                    this::lambda$made$2);
        }
        project.insist.WoundMale.MessageDialog dialog = depositResultDialog;
        if (dialog != null) {
            dialog.setCancelOutside(true);
            depositResultDialog.show();
        }
        // Attached anew after show() on each call, binding a fresh ResultDismissListener to this
        // fragment.
        depositResultDialog.setOnDismissListener(new ResultDismissListener(this));
    }

    private native void lambda$made$2(int which);

    private native void oo0oO0OO();

    public native boolean ooooOOo0();

    @Override
    public native void onClick(View view);

    @Override
    public native void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    public native void ooO0oOOO();

    private native void oo0ooOO0();

    public native void ooooooo0();

    @Override
    public native void setUserVisibleHint(boolean isVisibleToUser);

    /**
     * Static native methods that take the target fragment as an explicit first argument, so they
     * are called without an instance receiver.
     */
    static native void access$13100(DepositFragment fragment);

    static native void access$13900(DepositFragment fragment);

    static native void access$16900(DepositFragment fragment, int value);

    static native void access$17700(DepositFragment fragment, Activity activity);

    static native void access$18300(DepositFragment fragment, String value);

    static native void access$20800(DepositFragment fragment, String first, String second);

    static native void access$21800(DepositFragment fragment);

    static native void access$23200(DepositFragment fragment, Activity activity);

    static native void access$25000(DepositFragment fragment);

    /**
     * Two no-argument events; the fragment holds one implementation in pageListener, which stays
     * null until assigned.
     */
    public interface PageListener {
        void onOpen();

        void onClose();
    }

}
