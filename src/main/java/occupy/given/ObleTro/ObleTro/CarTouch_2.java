package occupy.given.ObleTro.ObleTro;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.net.NetworkInterface;
import java.util.Collections;

/** Facts about the device and this app's install that requests report (version, model, MAC, density). */
public class CarTouch_2 {

    private static final CarTouch_2 INSTANCE = new CarTouch_2();

    public static CarTouch_2 getInstance() {
        return INSTANCE;
    }

    private PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** versionCode of this app; 0 if it can't be read. */
    public int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** versionName of this app; "" if it can't be read. */
    public String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public String getPhoneModel() {
        return Build.MODEL;
    }

    /** Hardware address of wlan0 as "aa:bb:..."; Android's placeholder 02:00:00:00:00:00 if none. */
    public String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "02:00:00:00:00:00";
    }

    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
