/*
 * A RelativeLayout that holds views for a wallet row, balance, deposit and withdraw rows, four
 * tips rows, eight WalletButton fields and a loading bar, and acts as its own click listener.
 * Every constructor stores the context and then runs the native o000oOO0 once, after the
 * superclass has been set up. The rest of the behaviour, including setBalanceUt and setWalletType,
 * is native. State such as currency, balance and the texts starts as empty strings, and the type
 * starts as NORMAL, never null.
 */
package rifle.session.they.childhood;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.libs.DataItemDetail;

import congressional.heart.rifle.between.WalletButton;

import kt.com.base.bean.CAssetBean;

import project.insist.bury.BearExpose;

import rifle.increasingly.CarTouch.StatisticsParticipant.WalletController;

public class WalletBalanceView extends RelativeLayout implements View.OnClickListener {

    /**
     * Final and assigned in every constructor before o000oOO0 runs, so that method always sees it
     * set.
     */
    public final Context context;
    public View contentView;
    public LayoutInflater inflater;
    public View walletRow;
    public View balanceRow;
    public View depositRow;
    public View withdrawRow;
    public View bottomDivider;
    public ImageView walletIcon;
    public TextView titleText;
    public TextView subtitleText;
    public TextView balanceText;
    public TextView depositText;
    public ProgressBar loadingBar;
    public ImageView arrowIcon;
    public ImageView infoIcon;
    public WalletButton walletButtonA;
    public WalletButton walletButtonB;
    public WalletButton walletButtonC;
    public WalletButton walletButtonD;
    public WalletButton walletButtonE;
    public WalletButton walletButtonF;
    public WalletButton walletButtonG;
    public WalletButton walletButtonH;
    public TextView hintText;
    public View tipsRowA;
    public View tipsRowB;
    public View tipsRowC;
    public View tipsRowD;
    /**
     * These strings start empty rather than null, and count starts at zero.
     */
    public String currency = "";
    public DataItemDetail detail;
    public int count = 0;

    public WalletController participant;
    /**
     * Starts as NORMAL, so a view whose type was never set still holds a non-null value.
     */
    public BearExpose.WalletType walletType = BearExpose.WalletType.NORMAL;
    public String balance = "";
    public String amountText = "";
    public String statusText = "";

    // binds the native method bodies of this class
    static {
        s.O0000oO0(1571, WalletBalanceView.class);
        ma.O0000oO0_1571_140(WalletBalanceView.class);
    }

    public WalletBalanceView(Context context) {
        super(context);
        this.context = context;
        // Field initializers have already run after super() returned, so the defaults above are in
        // place when o000oOO0 starts.
        o000oOO0(context);
    }

    public WalletBalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        o000oOO0(context);
    }

    public WalletBalanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        o000oOO0(context);
    }

    /**
     * 初始化样式布局
     */
    private native void o000oOO0(Context context);

    /**
     * 设置钱包类型
     */
    public native void setWalletType(BearExpose.WalletType walletType);

    private native void oOo000(String balance, boolean isWithdraw);

    /**
     * 展示充值提示
     */
    public native void setDepositTipsView(boolean isVisible);

    public native void O0Oooo0();

    public native void Oo0O0OO(boolean visible);

    private native void fi();

    private native void oOoooO00();

    public native void fj();

    @Override
    public native void onClick(View v);
    public native void setBalanceUt(CAssetBean.Data data);
}
