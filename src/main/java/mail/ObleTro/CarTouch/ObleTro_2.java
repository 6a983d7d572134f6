/*
 * A presenter whose constructor acts only when the configured account type is 1. In that case it
 * stores the activity and phone, creates a rifle.useful.adapt presenter, and hands it a CarTouch_2
 * callback bound to this instance and the same phone. Static fields hold token, login, account and
 * kyc values that are shared by every instance.
 */
package mail.ObleTro.CarTouch;

import android.app.Activity;

import com.base.common.GTConfig;
import com.google.gson.Gson;
import com.s.ma;
import com.s.s;

public class ObleTro_2 extends romantic.fourth.ObleTro.CarTouch.BasePresenter {

    public static boolean tokenReady;
    public static int retryCount;
    public static int kycState;
    public static int kycLevel;
    public static int kycStep;
    public static int kycResult;
    public static int tokenState;
    public static int loginState;
    public static int accountState;
    public static String kycInfo;
    public boolean loginSuccess = false;
    public rifle.useful.adapt.ObleTro.ObleTro_2 presenter;
    public String phone = "";
    public Gson gson = new Gson();

    static {
        s.O0000oO0(814, ObleTro_2.class);
        ma.O0000oO0_814_50(ObleTro_2.class);
    }

    public ObleTro_2(Activity context, String phone) {
        // For any other account type the constructor does nothing, so presenter stays null and
        // phone stays empty. Callers must not assume a query was started.
        if (GTConfig.instance().getAccountType() == 1) {
            this.mContext = context;
            this.phone = phone;
            presenter = new rifle.useful.adapt.ObleTro.ObleTro_2(this.mContext);
            team.damage.attend.LogUtil.i("login_TokenPresenter", "\u767b\u5f55\u6210\u529fquery kyc=");
            presenter.o000oOO0(new CarTouch_2(this, phone));
        }
    }

    public static native int O00OooOO(String value);

    public static native int o00o0o0O();

    public static native int o0oOOOOO(String value);

    public native void getTokenSuccess();
}
