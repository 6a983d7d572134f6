/*
 * A shop screen built on BaseActivity, with text views for discount, validity, expiry, remainder,
 * rules and coupon details, a seek bar, and a coupon confirm dialog. Layout setup, data loading,
 * refresh, and key and destroy handling are native. The static access$ methods take the activity
 * as an explicit argument. showCouponDialog builds its dialog lazily and shows it only when the
 * app's top activity can still host it.
 */
package fitness.flower.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.common.AppMain;

import moral.solid.boundary.annual.ShopInfoBean;

public class FrameworkShopActivity extends BaseActivity {
    public final String tag = "FrameworkShopActivity";
    public wonder.tobacco.ObleTro.ConfirmDialog discountDialog;
    public TextView discountText;
    public TextView validText;
    public SeekBar progressBar;
    public TextView expiryText;
    public TextView remainText;

    public TextView rulesText;
    public TextView titleText;

    public View emptyView;
    public View bottomView;
    public rifle.useful.adapt.ObleTro.TokenPresenter mTokenPresenter;

    static {
        s.O0000oO0(228, FrameworkShopActivity.class);
        ma.O0000oO0_228_150(FrameworkShopActivity.class);
    }

    public FrameworkShopActivity() {
        discountDialog    = null;
    }

    @Override
    public native void initLayoutView();

    @Override
    public native int getLayoutView();

    @Override
    public native void initViewData();

    public native void refreshData();

    native private void o000oOO0(ShopInfoBean bean);

    native private void Oo00O00();

    @Override
    native public boolean onKeyDown(int keyCode, KeyEvent event);

    @Override
    public native void onDestroy();

    private native void o0O0O0O();

    private native void lambda$made$0(DialogInterface dialog, int which);

    native static void access$13100(FrameworkShopActivity activity);

    native static void access$13900(FrameworkShopActivity activity, String text);

    native static void access$16900(FrameworkShopActivity activity, ShopInfoBean bean);

    /**
     * Builds the dialog on the first call and reuses it afterwards, so the listener and cancel
     * settings are applied once.
     */
    private void showCouponDialog(String text) {
        if (discountDialog == null) {
            // Dialog button presses go to the native lambda$made$0 with the dialog and the
            // button's which value.
            discountDialog = new wonder.tobacco.ObleTro.ConfirmDialog(mContext, (dialog, which) -> lambda$made$0(dialog, which));
            discountDialog.setCancelable(false);
            discountDialog.setCanceledOnTouchOutside(true);
        }

        // The amount comes from the discountAmount field with a dollar sign in front: a field
        // value of "5" shows "$5".
        discountDialog.setContent("$" + discountAmount, AppMain.getAppString(R.string.coupon_trade));
        // The cast fails with ClassCastException if the top activity of the shared stack is not a
        // BaseActivity.
        BaseActivity at = (BaseActivity) constitutional.CarTouch.StatisticsParticipant.StatisticsParticipant.ActivityStack.getInstance().getTopActivity();
        // Showing is skipped when there is no top activity, when it is finishing, or when the
        // dialog is already up, so only one copy is on screen.
        if (at != null && !at.isFinishing() && !discountDialog.isShowing())
            discountDialog.show();
    }

    public int couponId = 0;
    public String couponCode = "";
    public String discountType = "";
    public String discountAmount = "";
    public TextView useText;
    public TextView minSpendText;
    public TextView priceText;
    public TextView statusText;
    public TextView actionText;
    public boolean isSelected = false;
    public int pageIndex = 0;
}
