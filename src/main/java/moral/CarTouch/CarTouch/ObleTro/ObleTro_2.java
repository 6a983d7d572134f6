package moral.CarTouch.CarTouch.ObleTro;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import com.base.common.AppMain;

/** Connection state that the quote subscription bridge reads: both servers connected, retries, and the loading dialog and toast of the connection. */
public class ObleTro_2 {

    private static final ObleTro_2 INSTANCE = new ObleTro_2();

    public static ObleTro_2 getInstance() {
        return INSTANCE;
    }

    /** The quote server is connected (subscriptions may be sent). */
    public volatile boolean touchable;
    /** The trade server is connected. */
    public volatile boolean autoDismiss;
    /** A pending request may be cancelled. */
    public volatile boolean cancelable;
    public volatile int retryCount;
    public volatile int maxRetry;
    /** The loading dialog shown while connecting, if any. */
    public Dialog loading;

    public void dismissLoading() {
        Dialog dialog = loading;
        loading = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showToast(String message) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(AppMain.getApp(), message, Toast.LENGTH_SHORT).show());
    }
}
