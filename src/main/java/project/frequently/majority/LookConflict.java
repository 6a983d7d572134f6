/*
 * Gathers the platform, device type, app version code and name, and phone model into string
 * request parameters. The version and model values are read once per instance, when it is
 * constructed.
 */
package project.frequently.majority;

import com.s.s;

import com.base.common.AppMain;
import com.s.NativeClassHooks;

import java.util.HashMap;

public class LookConflict {
    public String platform = "Android";
    public String deviceType = "Android";
    public int appVerCode = occupy.given.ObleTro.ObleTro.CarTouch_2.getInstance()
            .getVersionCode(AppMain.getApp());
    public String appVerName = occupy.given.ObleTro.ObleTro.CarTouch_2.getInstance()
            .getVersionName(AppMain.getApp());
    public String phoneModel = occupy.given.ObleTro.ObleTro.CarTouch_2.getInstance()
            .getPhoneModel();

    // Registers the native implementations of this class.
    static {
        s.O0000oO0(1315, LookConflict.class);
        NativeClassHooks.bind1315(LookConflict.class);
    }

    /** The request's parameters: every field, each put by o000oOO0. */
    public HashMap<String, String> cC() {
        // Builds a fresh map on each call, so callers can change it without affecting later
        // results.
        HashMap<String, String> hashMap = new HashMap<>();
        o000oOO0(hashMap);
        return hashMap;
    }

    public void o000oOO0(HashMap<String, String> hashMap) {
        // Overwrites any existing entries that have these keys; other keys already in the map are
        // kept.
        hashMap.put("platform", platform);
        hashMap.put("deviceType", deviceType);
        // The int version code is stored as text, so 42 becomes "42".
        hashMap.put("appVerCode", String.valueOf(appVerCode));
        hashMap.put("appVerName", appVerName);
        hashMap.put("phoneModel", phoneModel);
    }
}
