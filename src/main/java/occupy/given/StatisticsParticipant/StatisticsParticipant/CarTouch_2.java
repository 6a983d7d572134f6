package occupy.given.StatisticsParticipant.StatisticsParticipant;

import android.content.Context;
import android.os.Build;

import occupy.given.ObleTro.ObleTro.Device_safe_id;

/** The device facts and the login-name check that NetUtil's requests carry. */
public class CarTouch_2 {

    private static final CarTouch_2 INSTANCE = new CarTouch_2();

    public static CarTouch_2 OOoOo() {
        return INSTANCE;
    }

    /** The device model sent as deviceModel. */
    public static String oOOOooO(Context context) {
        return Build.MODEL;
    }

    /** The Android version. */
    public static String OOoOo00() {
        return Build.VERSION.RELEASE;
    }

    /** True when the login name is a phone number, the check the login screen makes too. */
    public boolean o0Ooo00(String name) {
        return Device_safe_id.getInstance().isPhone(name);
    }
}
