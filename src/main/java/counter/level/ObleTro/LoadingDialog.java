package counter.level.ObleTro;

import android.content.Context;

/** The loading dialog (hideLoading closes the one shown); the same as counter.level.loading.LoadingDialog. */
public class LoadingDialog extends counter.level.loading.LoadingDialog {

    public LoadingDialog(Context context, boolean cancelable) {
        super(context, cancelable);
    }
}
