/*
 * Drives a deposit screen. It fills a horizontal, reversed RecyclerView with a currency list,
 * keeps the currency, address and info data returned by requests, and shows a three-step guide and
 * exit prompts through dialogs. Each dialog helper builds its dialog on first use and reuses it
 * afterwards, and button clicks go to native lambda methods that receive the activity or the step
 * index. Lifecycle, layout, data loading, click and key handling are declared native, so that work
 * runs outside the Java shown here.
 */
package mail.union.StatisticsParticipant.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.WoundMale.StatisticsParticipant.StatisticsParticipant.StatisticsParticipant.BaseItemAdapter;
import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.common.AppMain;
import com.base.common.GTConfig;

import fitness.him.publication.CarTouch.ReturnConfirmDialog;
import gay.penalty.WoundMale.StatisticsParticipant.ReturnOfferDialog;
import gay.penalty.eager.overall.AddressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moral.spend.CarTouch.HighlightTipsDialog;
import project.frequently.StatisticsParticipant.TipDialog;
import project.insist.WoundMale.ConfirmDialog;
import user.center.token.presenter.TokenPresenter;
import rifle.useful.giant.colonial.CurrencyAdapter;
import wonder.into.subsequent.preference.PaySwitchResponse;
import wonder.tobacco.creation.CoinListResponse;

public class DepositActivity extends BaseActivity {
    static {
        s.O0000oO0(849, DepositActivity.class);
        ma.O0000oO0_849_360(DepositActivity.class);
    }

    public String paymentOrderNo = "";
    public CoinListResponse.Data currencyData = null;
    public AddressBean.Data addressData = null;
    public String TAG = "StatisticsParticipant";
    public PaySwitchResponse.Data infoData = null;
    public TokenPresenter tokenPresenter;
    public CurrencyAdapter listAdapter;
    /**
     * Keyed by string; as with any HashMap, putting an existing key replaces the earlier address
     * data.
     */
    public HashMap<String, AddressBean.Data> addressMap = new HashMap<>();
    public TextView hintText;
    public TextView countText;
    public TextView amountText;
    public TextView dateText;
    public TextView statusText;
    public TextView noteText;
    public ImageView arrowImage;
    public ImageView iconImage;
    public ProgressBar progressBar;
    public View guideAnchorOne;
    public ImageView guideAnchorTwo;
    public ImageView guideAnchorThree;
    public RecyclerView recyclerView;
    public ReturnConfirmDialog confirmDialog;
    public TextView priceText;
    public TextView nameText;
    public HighlightTipsDialog tranDialog = null;
    /**
     * initRecyclerView passes this same list object to CurrencyAdapter, so the field must be set
     * before that call.
     */
    public List<CoinListResponse.Data> currencyList = new ArrayList<>();
    public ReturnOfferDialog popupDialog = null;
    public ConfirmDialog alertDialog;
    public ViewTreeObserver.OnGlobalLayoutListener listener1;
    public TextView subtitleText;
    public TextView tipText;
    public TextView titleText;

    /**
     * Must run after recyclerView is assigned, because it dereferences that field. The
     * LinearLayoutManager is horizontal with reverseLayout true, so items are laid out starting
     * from the end side.
     */
    private void initRecyclerView() {
        listAdapter = new CurrencyAdapter(this, currencyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, true));
        recyclerView.setAdapter(listAdapter);
        // Item clicks go to the native lambda$made$5 with the adapter, the clicked view and the
        // position.
        listAdapter.setOnItemClickListener(this::lambda$made$5);
    }

    /**
     * Creates the confirm dialog only on the first call, so its click handler keeps the activity
     * passed that first time; later calls reuse it.
     */
    private void showAlertDialog(Activity activity) {
        if (alertDialog == null) {
            alertDialog = ConfirmDialog.create(activity, "", AppMain.getAppString(R.string.deposit_index_retrun_title_activite), AppMain.getAppString(R.string.deposit_index_retrun_btn_1_activite),
                    AppMain.getAppString(R.string.deposit_index_retrun_btn_2_activite), position -> lambda$made$6(activity, position));
        }
        // Auto-dismiss is set again on every show, so a button tap closes the dialog.
        if (this.alertDialog != null) {
            this.alertDialog.setAutoDismiss(true);
            this.alertDialog.show();
        }
    }

    /**
     * Builds the offer dialog once and reuses it, so its callback stays bound to the first
     * instance.
     */
    private void showPopupDialog(Activity activity) {
        if (popupDialog == null) {
            popupDialog = new ReturnOfferDialog(activity, this::lambda$made$1);
        }
        if (popupDialog != null) {
            popupDialog.show();
        }
        // The dismiss listener is replaced on each call and captures the current activity, unlike
        // the click callback fixed at creation.
        popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                lambda$made$3(activity, dialogInterface);
            }
        });
    }

    /**
     * Shows guide step i of 3 only while tranDialog is null; once it has been built, further calls
     * do nothing until tranDialog is set back to null.
     */
    public void showImageTipIndex(int i) {
        if (tranDialog == null) {
            tranDialog = new HighlightTipsDialog(mContext);
            // Builds the step counter text; for example, i = 2 gives "2/3".
            String format = String.format("%d/" + 3, i);
            // Steps 1 and 2 anchor to guideAnchorOne and guideAnchorTwo with a next button and
            // STATE_TIMEOUT. Any other i, including 3, 0 or a negative value, uses
            // guideAnchorThree with a finish button and STATE_LOADING.
            if (i == 1) {
                tranDialog.o000oOO0(guideAnchorOne, AppMain.getAppString(R.string.deposit_crypto_guide), AppMain.getAppString(R.string.deposit_crypto_guide_content_1), format,
                        AppMain.getAppString(R.string.deposit_crypto_immediately), AppMain.getAppString(R.string.btn_next), TipDialog.STATE_TIMEOUT);
            } else if (i == 2) {
                tranDialog.o000oOO0(guideAnchorTwo, AppMain.getAppString(R.string.deposit_crypto_guide), AppMain.getAppString(R.string.deposit_crypto_guide_content_1), format,
                        AppMain.getAppString(R.string.deposit_crypto_immediately), AppMain.getAppString(R.string.btn_next), TipDialog.STATE_TIMEOUT);
            } else {
                tranDialog.o000oOO0(guideAnchorThree, AppMain.getAppString(R.string.deposit_crypto_guide), AppMain.getAppString(R.string.deposit_crypto_guide_content_1), format,
                        AppMain.getAppString(R.string.deposit_crypto_immediately), AppMain.getAppString(R.string.btn_finish), TipDialog.STATE_LOADING);
            }
            // The click handler receives the step index i with the clicked position, so it can
            // move on to the next step.
            tranDialog.setClickListener(position -> lambda$made$0(i, position));
            tranDialog.show();
        }
    }

    /**
     * If GTConfig reports a previous deposit, shows the offer popup and returns. Otherwise it
     * shows a confirm dialog that is built once from the return title and two button strings.
     */
    public void showDepositPrompt() {
        if (GTConfig.instance().mHasDeposit) {
            showPopupDialog(this);
            return;
        }
        if (confirmDialog == null) {
            String appString = AppMain.getAppString(R.string.deposit_index_retrun_title);
            String appString2 = AppMain.getAppString(R.string.deposit_index_retrun_btn_1);
            String appString3 = AppMain.getAppString(R.string.deposit_index_retrun_btn_2);
            confirmDialog = new ReturnConfirmDialog(mContext, appString, appString2, appString3);
            // The back key and outside touches cannot close this dialog, so the user must choose a
            // button.
            confirmDialog.setCancelable(false);
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setBtnClickListener(this::lambda$made$2);
        }
        if (confirmDialog != null) {
            confirmDialog.show();
        }
        // Replaced on every call, so only the latest listener runs when the dialog closes.
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                lambda$made$4(dialogInterface);
            }
        });
    }

    /**
     * These private and static access$ methods are declared native. The static ones take the
     * activity as their first argument, so they can reach its members from a static context.
     */
    private native void O0O0oo0();

    private native void OOo0OOO();

    private native void Oo000o0(String p0, String p1);

    private native void lambda$made$0(int p0, int p1);

    private native void OoooOOo();

    static native void access$13100(DepositActivity p0);

    static native void access$13900(DepositActivity p0, String p1);

    static native void access$16900(DepositActivity p0, String p1, String p2);

    private native void o00O00O(String p0);

    private native void lambda$made$1(String p0);

    private native void o0OOOoo0();

    private native void o0oOO0O0();

    private native void lambda$made$2(int p0);

    private native void oOOoooO0();

    private native void oOo0OoOo();

    private native void lambda$made$3(Activity p0, DialogInterface p1);

    private native void lambda$made$4(DialogInterface p0);

    private native void lambda$made$5(BaseItemAdapter p0, View p1, int p2);

    static native void access$17700(DepositActivity p0);

    private native void lambda$made$6(Activity p0, int p1);

    private native void oooo0Ooo(String p0);

    private native void oooooOO();

    public native void OOo000(View p0);

    @Override
    public native int getLayoutView();

    @Override
    public native void initImmersionBar();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void onClick(View v);

    /**
     * Returns true when the key event is consumed, following the Activity.onKeyDown contract.
     */
    @Override
    public native boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent);

    public native void oooOOo0();
}
