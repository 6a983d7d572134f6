package occupy.given.ObleTro.ObleTro;

import android.content.Context;
import android.content.pm.PackageInfo;


/**
 * Device and account checks of the login: whether a login name is a phone number, and the MD5 of
 * the app version the device verification sends.
 */
public class Device_safe_id {

    private static final Device_safe_id INSTANCE = new Device_safe_id();

    public static Device_safe_id getInstance() {
        return INSTANCE;
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public boolean isPhone(String name) {
        return name != null && name.matches("1\\d{10}");
    }

    /** MD5 (lower-case hex) of "versionName_versionCode" of this app; "" if it can't be read. */
    public static String getVerMd5(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String ver = info.versionName + "_" + info.versionCode;
            return constitutional.CarTouch.CarTouch.StatisticsParticipant_2.oo0Oo0o(ver.getBytes("UTF-8"));
        } catch (Exception e) {
            return "";
        }
    }
}
