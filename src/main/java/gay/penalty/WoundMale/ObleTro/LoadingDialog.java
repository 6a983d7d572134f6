package gay.penalty.WoundMale.ObleTro;

import android.app.Dialog;
import android.content.Context;

/**
 * The reward dialog of the deposit page: made with its activity and the listener that hears
 * the result text.
 */
public class LoadingDialog extends Dialog {

    public interface OnResultListener {
        void onResult(String result);
    }

    public OnResultListener listener;

    public LoadingDialog(Context context, OnResultListener listener) {
        super(context);
        this.listener = listener;
    }
}
