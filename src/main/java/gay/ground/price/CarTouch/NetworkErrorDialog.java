package gay.ground.price.CarTouch;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.sdk.R;
import com.base.common.AppMain;

import project.frequently.majority.BaseAlertDialog;

/**
 * Alert dialog for a network error. oO00o0oo fills the base alert layout with the no-network
 * image, message and two button labels, then sends button presses to lambda$made$0 as an int type.
 */
public class NetworkErrorDialog extends BaseAlertDialog {

    static {
        s.O0000oO0(503, NetworkErrorDialog.class);
        ma.O0000oO0_503_40(NetworkErrorDialog.class);
    }

    public NetworkErrorDialog(Context context) {
        super(context);
        
    }

    @Override
    public void oO00o0oo(View alertView) {
        ((ImageView) alertView.findViewById(R.id.photoview)).setImageResource(R.mipmap.a_icon_empty_neterror);
        // LayoutParams height is in pixels, so 480 does not scale with screen density.
        // getLayoutParams returns null unless the view already has layout params, and then this
        // line throws.
        alertView.getLayoutParams().height = 480;
        TextView id_no_network_indicator_view = alertView.findViewById(R.id.indicator);
        id_no_network_indicator_view.setText(AppMain.getAppString(R.string.no_network_error3));
        // With one argument, setTextSize uses sp units, so 14 scales with the user's font size
        // setting.
        id_no_network_indicator_view.setTextSize(14);

        positiveButton.setText(AppMain.getAppString(R.string.app_network_btn4));
        negativeButton.setText(AppMain.getAppString(R.string.no_network_btn));
 
        setBtnClickListener(this::lambda$made$0);
    }

    private native void lambda$made$0(int type);

    @Override
    public native void initParam();
}
