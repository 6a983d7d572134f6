package gay.penalty.WoundMale.StatisticsParticipant;

import android.app.Activity;
import android.app.Dialog;

/**
 * The deposit screen's offer pop-up: it tells the screen which offer was taken. Its content is
 * not in the tree.
 */
public class ReturnOfferDialog extends Dialog {

    public interface OnOfferListener {
        void onOffer(String offer);
    }

    private final OnOfferListener listener;

    public ReturnOfferDialog(Activity activity, OnOfferListener listener) {
        super(activity);
        this.listener = listener;
    }
}
