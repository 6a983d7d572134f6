/*
 * Extends BaseUrlHelper with a check over a JSONArray of URLs. It holds a static running flag, the
 * current host, an index, a parameter map and a result listener supplied at construction.
 * compareUrlSpeed is the only method with a Java body; it wraps a native lambda in
 * Observable.create.
 */
package rifle.useful.strip.universe;

import com.s.ma;


import android.app.Activity;


import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.util.HashMap;

import mail.union.StatisticsParticipant.WoundMale.CheckResultListener;

import org.json.JSONArray;
import org.json.JSONObject;

import romantic.fourth.StatisticsParticipant.CarTouch.BaseUrlHelper;

import team.damage.attend.LogUtil;

public class UrlSpeedChecker extends BaseUrlHelper {
    /**
     * Static, so one value is shared by every UrlSpeedChecker in the process rather than held per
     * instance.
     */
    public static boolean speedTestRunning;
    public JSONArray urlArray;
    public String TAG = "versions";
    public HashMap paramaters = new HashMap<>();
    public String currentHost = "";
    public int index = 0;
    public CheckResultListener listener;

    static {
        com.s.s.O0000oO0(1749, UrlSpeedChecker.class);
        ma.O0000oO0_1749_130(UrlSpeedChecker.class);
    }

    public UrlSpeedChecker(CheckResultListener listener) {
        this.listener = listener;
    }

    private ObservableSource<Void> compareUrlSpeed(JSONArray urlArray, String domainUrl, String s) {
        // For an array of three URLs the message is "Tag: 3", then a full-width comma, then the
        // domain URL; length() is read here, so a null array throws before the Observable exists.
        LogUtil.d(TAG, "Tag: " + urlArray.length() + " \uff0c" + domainUrl);
        // Observable.create is cold: the lambda runs once per subscription, so nothing starts
        // until a subscriber arrives, and subscribing twice runs the work twice.
        return Observable.create(emitter -> _lambda$compareUrlSpeed$0(urlArray, s, domainUrl, emitter));
    }

    private native String O0Ooo(String subDomain, String key);

    private native String gj();

    static native String access$13100(UrlSpeedChecker checker, String subDomain, String key);

    private native boolean o000oOO0(JSONObject jo, JSONObject jo1);

    static native boolean access$13900(UrlSpeedChecker checker, JSONObject jo, JSONObject jo1);

    private native void sendUrlAPI(JSONArray urlArray, String domainUrl, String encode, ObservableEmitter<Void> emitter);

    public native void OO0OOOo(Activity activity, boolean isShow);

    public native void gk();

    private native void _lambda$compareUrlSpeed$0(JSONArray urlArray, String s, String domainUrl, ObservableEmitter emitter)
            throws Exception;

    public native void o000oOO0(Activity activity, String key, String testUrl, boolean showIfFailure);

    public native void oOoo0o(Activity activity, boolean isShow);
}
