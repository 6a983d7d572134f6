/*
 * Tab fragment that holds loaded DataItemResult lists, selected items, many view references, a
 * Timer and a message Handler, and feeds two SelectListDialog pickers. depositDialog is built once
 * and reused, while drawDialog is rebuilt each time from the entries matching a coin type.
 * Loading, lifecycle, timer and click logic are native, and each helper listener and callback
 * class in this package keeps the fragment as its owner.
 */
package mail.african.only.previous;

import com.s.ma;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import code.fortune.floor.sometimes.ChartView;

import com.app.sdk.R;
import com.base.common.ActivityManager;
import com.base.common.AppMain;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.base.libs.PushMsgTabFragment;
import com.s.s;

import congressional.heart.somewhere.pocket.TitleBarView;

import fitness.him.publication.captcha.CaptchaHelper;

import intellectual.council.original.cause.NetErrorView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import project.frequently.wedding.SpinningImageLayout;

public class DepositDrawFragment extends PushMsgTabFragment implements View.OnClickListener  {

    public DataItemDetail selectedItem;
    public TitleBarView barrier;

    public NetErrorView mErrorView;
    public String lastToken;
    public CaptchaHelper callback;

    public gay.ground.price.SelectListDialog depositDialog;
    public gay.ground.price.SelectListDialog drawDialog;
    public DataItemDetail currentItem = null;
    public DataItemResult depositList = null;
    public DataItemResult itemResult = null;
    public View contentView, headerView, footerView, bottomView;
    public DataItemResult filteredResult = null;
    public TextView titleView,timeView, coinView, amountView, feeView, addressView,balanceView,statusView,rateView,hintView;
    public ProgressBar progressBar;
    public View emptyView;
    public String balance = "";
    public ImageView coverView;
    public ChartView chartView;
    /**
     * Created along with the fragment, so its background thread starts then; any TimerTask
     * scheduled on it runs on that thread rather than the main thread.
     */
    public Timer timer = new Timer();
    public String pendingText = "";
    public float progress;
    public final String prefKey = "FatInfection";
    public final String defaultType = "1";
    public TimerTask refreshTask;
    /**
     * Built during field initialization with Handler(Callback), so it binds to the Looper of the
     * thread constructing the fragment and hands each message to a MessageCallback holding this
     * fragment.
     */
    public Handler handler = new Handler((Handler.Callback) new WeakReference(new MessageCallback(this)).get());
    public boolean paused = false;
    public feature.transfer.presenter.token.TokenPresenter tokenPresenter;

    public SpinningImageLayout animLayout;

    static {
        s.O0000oO0(765, DepositDrawFragment.class);
        ma.O0000oO0_765_390(DepositDrawFragment.class);
    }

    native private void lambda$made$0(DataItemDetail detail);

    /**
     * Builds the dialog on the first call only and reuses it afterwards. The depositList reference
     * is captured at that point, so assigning a new DataItemResult to depositList later does not
     * reach the existing dialog.
     */
    private void showDepositDialog() {
        if (depositDialog == null) {
            // The method reference gives the dialog a way to call back into the fragment with a
            // DataItemDetail.
            depositDialog = new gay.ground.price.SelectListDialog(mContext,
                    AppMain.getAppString(R.string.depo_ut_draw_title13), depositList, 1, this::lambda$made$0);
        }
        depositDialog.show();
    }

    // Lists the saved entries for the coin type; with none, opens the add-address page instead.
    private void showDrawDialog(String coinType) {
        // Rebuilt on each call, so the field holds only the entries of the latest coin type.
        filteredResult = new DataItemResult();
        if (itemResult != null) {
            for (int i = 0; i < itemResult.getDataCount(); i++) {
                DataItemDetail item = itemResult.getItem(i);
                // The match is exact and case-sensitive: with entries typed "A", "B", "A" and
                // coinType "A", two entries are kept.
                if (item.getString("coinType").equals(coinType)) {
                    filteredResult.addItem(item);
                }
            }
        }
        // Zero entries covers both a null itemResult and no match; in both cases no dialog is
        // built.
        if (filteredResult.getDataCount() < 1) {
            ActivityManager.showDrawUtAddressAddActivity(mContext, coinType, null, "addCAddress");
            return;
        }
        (drawDialog = new gay.ground.price.SelectListDialog(mContext,
                AppMain.getAppString(R.string.depo_ut_draw_title17), filteredResult, 2, this::lambda$made$1)).show();
    }

    native private void loadWithdrawInfo(String address);

    native private void refreshRecords();

    native private void loadDepositList();

    native private void applyFilter(String coinType);

    native private void lambda$made$1(DataItemDetail detail);

    native public void reloadData();

    native public void startTimer();

    native private void initListeners();

    native private boolean checkDataReady();

    native private void onResponseData(Object object);

    native private void scheduleRefresh();

    @Override
    native public void initLayoutView() ;

    private native void cancelTimer();

    native public void hideLoading();

    native public void updateLayout();

    private native void refreshUserInfo();

    @Override
    native public void initViewData();

    native private void queryBalance();

    private native void requestCoinList();

    @Override
    native public int getLayoutId();

    native public void setLoading(boolean isLoading);

    private native void showToast(String msg);

    @Override
    native public void onResume() ;

    @Override
    native public void onHiddenChanged(boolean hidden);

    @Override
    native public void onClick(View v);

    @Override
    native public void onDestroy();

    @Override
    native public void registerRxBus();

    native public void handleIntent(Intent intent);

    native public void showLoading();

    public boolean isLoading = false;

    static native void access$13100(DepositDrawFragment core, Object object);

    static native void access$13900(DepositDrawFragment core, String msg);

    static native void access$16900(DepositDrawFragment core);

    static native void access$17700(DepositDrawFragment core, String msg);

    static native void access$18300(DepositDrawFragment core) ;

    static native void access$20800(DepositDrawFragment core, String msg);
}
