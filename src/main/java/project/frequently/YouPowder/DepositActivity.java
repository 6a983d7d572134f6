/*
 * An activity that holds a deposit fragment and a pending-order fragment, plus two confirmation
 * dialogs that are created lazily and reused. On its first call, showWithdrawDialog builds a
 * ConfirmDialog whose message contains the formatted amount; button presses go to onWithdrawClick
 * and dismissal goes to a WithdrawDismissListener. handleBackPress either shows a
 * ReturnConfirmDialog that cannot be cancelled or ends the activity through super.finish.
 */
package project.frequently.YouPowder;

import com.s.ma;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.common.AppMain;
import com.base.common.GTConfig;
import com.base.libs.PushMsgTabFragment;
import com.s.s;

import fitness.him.publication.CarTouch.ReturnConfirmDialog;
import gay.penalty.CarTouch.CarTouch.DepositFragment;
import project.insist.WoundMale.ConfirmDialog;
import wonder.into.dream.CarTouch.OrderPendingFragment;

public class DepositActivity extends BaseActivity {
    public ConfirmDialog withdrawDialog;
    /**
     * handleBackPress compares this field with depositFragment by reference to decide whether the
     * deposit fragment is the current one.
     */
    public PushMsgTabFragment mCurrentFragment = null;
    public DepositFragment depositFragment = null;
    public OrderPendingFragment pendingFragment = null;
    public ReturnConfirmDialog depositDialog;

    static {
        s.O0000oO0(1343, DepositActivity.class);
        ma.O0000oO0_1343_170(DepositActivity.class);
    }


    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native int getLayoutView();


    @Override
    public native void setActivityParam();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onDestroy();

    @Override
    public native void finish();

    public native void showMessage(String msg);

    public native void reloadDeposit();

    private native void clearPending();

    private native void onWithdrawClick(int i);

    private void showWithdrawDialog(Activity activity, int amount) {
        // The dialog is built only once and reused afterwards, so its message keeps the first
        // amount. A first call with 100 and a later call with 200 both show the text formatted
        // with 100.
        if (withdrawDialog == null) {
            withdrawDialog = ConfirmDialog.create(activity, "",
                    String.format(AppMain.getAppString(R.string.deposit_to_withdraw_quest), amount),
                    AppMain.getAppString(R.string.immediate_payment), AppMain.getAppString(R.string.deposit_to_cancel),
                    this::onWithdrawClick);
        }
        ConfirmDialog dialog = withdrawDialog;
        if (dialog != null) {
            dialog.setAutoDismiss(true);
            withdrawDialog.show();
        }
        // Each call attaches a new WithdrawDismissListener, which replaces the one set before.
        withdrawDialog.setOnDismissListener(new WithdrawDismissListener(this));
    }

    private native void onDepositButtonClick(int i);

    private native void onDepositDismissed(DialogInterface dialogInterface);

    public void handleBackPress() {
        // The return prompt appears only when GTConfig reports no deposit and the deposit fragment
        // is current; in every other case back ends the activity at once.
        if (!GTConfig.instance().mHasDeposit && mCurrentFragment == depositFragment) {
            if (depositDialog == null) {
                String title = AppMain.getAppString(R.string.deposit_index_retrun_title);
                String firstButtonText = AppMain.getAppString(R.string.deposit_index_retrun_btn_1);
                String secondButtonText = AppMain.getAppString(R.string.deposit_index_retrun_btn_2);
                (depositDialog = new ReturnConfirmDialog(this, title, firstButtonText,
                        secondButtonText)).setCancelable(false);
                // Neither the back key nor a touch outside can close this dialog, so the user has
                // to press one of its two buttons, which are handled by onDepositButtonClick.
                depositDialog.setCanceledOnTouchOutside(false);
                depositDialog.setBtnClickListener(this::onDepositButtonClick);
            }
            ReturnConfirmDialog dialog = depositDialog;
            if (dialog != null) {
                dialog.show();
            }
            depositDialog.setOnDismissListener(this::onDepositDismissed);
            // Returning here keeps the activity open while the prompt is on screen.
            return;
        }
        // super.finish goes straight to BaseActivity's finish and bypasses this class's native
        // finish override.
        super.finish();
    }
}
