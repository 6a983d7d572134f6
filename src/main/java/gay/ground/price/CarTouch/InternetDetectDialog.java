package gay.ground.price.CarTouch;

import android.app.AlertDialog;
import android.content.Context;

import com.app.sdk.R;

import constitutional.WoundMale.ObleTro.CarTouch.NetworkUtil;

/** Network check of the login screen: tells whether the device has a connected network now. */
public class InternetDetectDialog extends AlertDialog {

    public InternetDetectDialog(Context context) {
        super(context);
        setMessage(context.getString(NetworkUtil.isNetworkAvailable()
                ? R.string.login_network_ok : R.string.no_network_error2));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (OnClickListener) null);
    }
}
