/*
 * Builds the account screen as a BaseMineFragment that is also its own click listener; most
 * lifecycle and view work is native, while the two guide methods are plain Java. showMoreMenuGuide
 * and showWalletGuide form a one-time tip chain kept in GTConfig boolean flags: the menu tip
 * first, then the wallet tip, then dismissal of the dialog. Both tips reuse the single tranDialog
 * field, so one tip dialog exists at a time. The Mine* listener and consumer classes here each
 * hold a final reference to one instance.
 */
package project.frequently.CarTouch;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.common.AdPresenter;
import com.base.common.AppMain;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import fitness.discrimination.CarTouch.MinePresenter;
import fitness.discrimination.general.waste.ShakeHelper;

import intellectual.combine.WoundMale.CombinePresenter;

import kt.com.base.bean.CAssetBean;

import mail.african.only.CarTouch.AccountPresenter;

import moral.participant.potato.disorder.QuarkPresenter;
import moral.solid.WoundMale.StatisticsParticipant.BaseMineFragment;

import pack.citizen.temporary.bottle.MenuHelper;

import project.frequently.StatisticsParticipant.TipDialog;

import rifle.session.they.childhood.WalletHeaderView;
import feature.transfer.presenter.token.TokenPresenter;

import wonder.into.criticize.pretend.ProfitHelper;
import wonder.into.subsequent.WalletPresenter;

public class MineFragment extends BaseMineFragment
        implements View.OnClickListener {
    public ShakeHelper shakeHelper;
    /**
     * MineLoginConsumer finishes a pending load when isLoading is true, then sets this field to
     * null.
     */
    public WalletPresenter walletPresenter;
    public MinePresenter minePresenter;
    public MenuHelper menuHelper;
    public QuarkPresenter quarkPresenter;
    public View firstPanel;
    public TextView titleText;
    public TextView subtitleText;
    public TextView balanceText;
    public TextView priceText;
    public ImageView iconImage;
    public DataItemDetail itemDetail;
    public ImageView arrowImage;
    public ImageView closeImage;
    public View secondPanel;
    public View bottomPanel;
    public TextView firstLabel;
    public TextView secondLabel;
    /**
     * View the more-menu tip is anchored to.
     */
    public TextView anchorView;
    public ImageView helpImage;
    public View messageMark;
    public RecyclerView recyclerList;
    public View headerMark;
    public ProfitHelper profitHelper;
    /**
     * Its walletView anchors the wallet tip; MineLoginConsumer also resets its deposit tips and
     * wallet type.
     */
    public WalletHeaderView walletHeader;
    public CombinePresenter combinePresenter;
    public boolean refreshPending;
    public ActivityResultLauncher<Intent> resultLauncher;
    public TextView headerTitle;
    public View title_bar_new;
    /**
     * Single TipDialog shared by both tips; created lazily by whichever shows first and cleared to
     * null once the wallet tip flag is already set.
     */
    public TipDialog tranDialog;
    /**
     * Same string that MineLoginConsumer passes as its log tag.
     */
    public final String tagName;
    public boolean dataLoaded;
    public boolean viewCreated;
    public int modeIndex;
    public String accountText;
    public AccountPresenter accountPresenter;
    public AdPresenter adPresenter;
    public TokenPresenter tokenPresenter;
    public boolean assetLoaded;
    /**
     * MineLoginConsumer resets this to false whenever the account changes.
     */
    public boolean depositTipsShown;
    public boolean walletGuideShown;
    public boolean menuGuideShown;
    public BaseActivity baseActivity;

    static {
        s.O0000oO0(1330, MineFragment.class);
        ma.O0000oO0_1330_530(MineFragment.class);
    }

    /**
     * Leaves the root view uninflated; only the BaseActivity constructor inflates it and runs
     * initLayoutView.
     */
    public MineFragment() {
        tagName = "AidsArmy";
        dataLoaded = false;
        viewCreated = false;
        modeIndex = 0;
        accountText = "";
        accountPresenter = null;
        adPresenter = null;
        tokenPresenter = null;
        assetLoaded = false;
        depositTipsShown = false;
        walletGuideShown = false;
        menuGuideShown = false;
    }

    /**
     * Inflates the root view eagerly, before any fragment lifecycle callback, by calling the
     * native getLayoutId and initLayoutView from the constructor. With a null parent the inflated
     * root gets no layout params from a container.
     */
    public MineFragment(BaseActivity baseActivity) {
        tagName = "AidsArmy";
        dataLoaded = false;
        viewCreated = false;
        modeIndex = 0;
        accountText = "";
        accountPresenter = null;
        adPresenter = null;
        tokenPresenter = null;
        assetLoaded = false;
        depositTipsShown = false;
        walletGuideShown = false;
        menuGuideShown = false;
        this.baseActivity = baseActivity;
        mRootView = LayoutInflater.from(baseActivity).inflate(getLayoutId(), null);
        initLayoutView();
    }

    /**
     * Example: with MoreMenuGuide unset the first call shows the menu tip and sets the flag; the
     * second call goes to showWalletGuide, which shows the wallet tip if the header is ready; a
     * call after both flags are set dismisses the dialog.
     */
    public void showMoreMenuGuide(boolean show) {
        if (GTConfig.instance().getBooleanValue("MoreMenuGuide", false)) {
            showWalletGuide();
            return;
        }
        if (tranDialog == null) {
            // The dialog is built from the activity returned by cF here but from mContext in
            // showWalletGuide, so whichever method creates it first decides its context.
            tranDialog = new TipDialog(cF());
        }
        // Only account types 1 and 2 pick a tip text; for any other type setView is skipped, yet
        // the dialog is still shown and the flag still set.
        if (GTConfig.instance().getAccountType() == 1) {
            tranDialog.setView(anchorView, AppMain.getAppString(R.string.tips_title_more_menu),
                    TipDialog.STYLE_MENU);
        } else if (GTConfig.instance().getAccountType() == 2) {
            tranDialog.setView(anchorView, AppMain.getAppString(R.string.tips_title_more_menu3),
                    TipDialog.STYLE_MENU);
        }
        tranDialog.setClickListener(this::lambda$made$0);
        tranDialog.show();
        // Set after showing, so every later call goes straight to showWalletGuide.
        GTConfig.instance().setBooleanValue("MoreMenuGuide", true);
    }

    public void showWalletGuide() {
        // Once the wallet tip has been shown, later calls close and drop the shared dialog
        // instead, so any later tip builds a new one.
        if (GTConfig.instance().getBooleanValue("UtWalletGuide", false)) {
            TipDialog tranDialog = this.tranDialog;
            if (tranDialog != null) {
                tranDialog.dismiss();
                this.tranDialog = null;
            }
            // cI runs only when this extra GTConfig flag is also set.
            if (GTConfig.instance().getBooleanValue("isShowRealDeposit ", false)) {
                cI();
            }
            return;
        }
        if (this.tranDialog == null) {
            this.tranDialog = new TipDialog(mContext);
        }
        WalletHeaderView header = this.walletHeader;
        // Without a header or its wallet view there is no anchor: nothing is shown, the flag stays
        // unset and the tip is tried again on the next call, while the dialog created above is
        // kept.
        if (header != null && header.walletView != null) {
            this.tranDialog.setView(this.walletHeader.walletView, AppMain.getAppString(R.string.tips_wallet_ut),
                    TipDialog.STYLE_WALLET);
            this.tranDialog.setClickListener(this::lambda$made$1);
            // The shared dialog may still be visible from the menu tip; setView re-targets it and
            // show is called only if it is not already showing.
            if (!this.tranDialog.isShowing()) {
                this.tranDialog.show();
            }
            // Stored only when an anchor existed, which is what ends the chain on the next call.
            GTConfig.instance().setBooleanValue("UtWalletGuide", true);
        }
    }

    private native void O00oOOo0();

    static native BaseActivity access$13100(MineFragment fragment);

    static native void access$13900(MineFragment fragment);

    /**
     * Click handler given to the dialog for the more-menu tip.
     */
    private native void lambda$made$0(int position);

    private native void Oo00O00();

    /**
     * Supplies the activity used as the more-menu dialog's context.
     */
    private native BaseActivity cF();

    private native void cG();

    private native void cJ();

    private native void cO();

    private native void cP();

    private native void o000oOO0(CAssetBean.Data data);

    /**
     * Called by MineLoginConsumer after O0O0 when the account changes.
     */
    static native void access$16900(MineFragment fragment);

    static native void access$17700(MineFragment fragment, CAssetBean.Data data);

    private native void o0ooOOoo(View view);

    private native void oOO0o00O();

    private native void oOo00o0o(View view);

    private native void oOoOoo();

    static native void access$18300(MineFragment fragment);

    /**
     * Click handler given to the dialog for the wallet tip.
     */
    private native void lambda$made$1(int position);

    /**
     * Called by MineLoginConsumer while a wallet load is still pending, before the presenter is
     * dropped.
     */
    static native void access$20800(MineFragment fragment);

    private native void ooOOoOO(View view);

    private native void oooOOo0();

    /**
     * Called by MineLoginConsumer when refresh data exists and no refresh is running.
     */
    static native void access$21800(MineFragment fragment);

    public native void O000o00();

    public native void O00o0O00();

    public native void O00oooOo(Boolean isAccountChanged);

    /**
     * Called by MineLoginConsumer when the account changes.
     */
    public native void O0O0();

    public native void OoOOO0(int type);

    public native void cH();

    /**
     * Called by showWalletGuide when the wallet tip is already done and the extra GTConfig flag is
     * set.
     */
    public native void cI();

    public native void cK();

    public native void cL();

    public native void cM();

    public native void cN();

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native void messageVisibility();

    public native void oO00O0O0(boolean show);

    @Override
    public native void onAccountNotify();

    @Override
    public native void onClick(View v);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void onDestroy();

    @Override
    public native void onHiddenChanged(boolean hidden);

    @Override
    public native void onResume();

    @Override
    public native void onSendQuote();

    @Override
    public native void registerRxBus();

    public native void setKYCStatus();
}
