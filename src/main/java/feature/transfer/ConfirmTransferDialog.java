package feature.transfer;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.app.sdk.R;
import com.base.libs.DataItemDetail;

import project.insist.bury.BearExpose;

/**
 * Asks to confirm a transfer of the typed amount (input) into the amount the other wallet
 * receives (toAmount). Confirming tells the listener, which sends the transfer; the dialog stays
 * open and then shows the result through showTransferSuccess or showTransferFailed.
 */
public class ConfirmTransferDialog extends AlertDialog {

    public final DataItemDetail transferScoreTask;
    public final BearExpose.WalletType walletType;
    public final String input;
    public final String toAmount;
    private final ConfirmListener listener;

    public ConfirmTransferDialog(Activity activity, DataItemDetail transferScoreTask,
            BearExpose.WalletType walletType, String input, String toAmount, ConfirmListener listener) {
        super(activity);
        setOwnerActivity(activity);
        this.transferScoreTask = transferScoreTask;
        this.walletType = walletType;
        this.input = input;
        this.toAmount = toAmount;
        this.listener = listener;
        setMessage(input + " → " + toAmount);
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (OnClickListener) null);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (OnClickListener) null);
    }

    /**
     * The confirm button is bound after show so that a click does not close the dialog.
     */
    @Override
    public void show() {
        super.show();
        getButton(BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    public void showTransferSuccess() {
        setMessage(getContext().getString(R.string.transfer_result_success));
        getButton(BUTTON_POSITIVE).setVisibility(View.GONE);
    }

    /**
     * The confirm button is enabled again so the transfer can be retried.
     */
    public void showTransferFailed() {
        setMessage(getContext().getString(R.string.transfer_result_failed));
        getButton(BUTTON_POSITIVE).setEnabled(true);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
