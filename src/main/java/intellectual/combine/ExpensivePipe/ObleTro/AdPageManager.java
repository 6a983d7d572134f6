/*
 * Holds settings for an advertisement page and decides whether the page should be shown. The
 * constructor reads the settings from the advertisementPage object of the shared ConfigUtil
 * config. shouldShow starts true and is cleared when the config disables the page or when the
 * private native check OO0ooO0 returns true. The display, listener and file methods are native and
 * work on these fields.
 */
package intellectual.combine.ExpensivePipe.ObleTro;

import com.s.ma;

import com.s.s;

import android.app.Activity;

import com.base.common.ConfigUtil;

import java.io.File;

import org.json.JSONObject;

public class AdPageManager {
    public static AdPageManager instance;
    public String pageText;
    public String pageUrl;
    public String title;
    public File cacheFile;
    public Listener listener;
    /**
     * Read from frequencyMinute; 0 when the key or the whole config object is absent.
     */
    public long frequencyMinutes;
    public boolean shouldShow = true;
    public boolean isAwake = false;
    public boolean enable = true;
    public boolean awake = false;
    /**
     * Stays 3000 ms when durationMillisecond is missing.
     */
    public long durationMillis = 3000;

    static {
        // Registers the native method implementations of this class.
        s.O0000oO0(636, AdPageManager.class);
        ma.O0000oO0_636_100(AdPageManager.class);
    }

    public static native AdPageManager O00O00Oo();

    public native void OO0o0oO(Activity activity);

    public native long getDuration();

    public native void o000oOO0(Listener listener);

    public native void o000oOo();

    private native File o0ooOO00();

    public native File ooo0OOO();

    public native boolean o00O0oo0();

    private native boolean OO0ooO0();

    public AdPageManager() {
        JSONObject adObject = ConfigUtil.instance().mConfigObject.optJSONObject("advertisementPage");
        // With no advertisementPage object, the defaults stand: enabled, not awake, 3000 ms,
        // frequency 0.
        if (adObject != null) {
            this.enable = adObject.optBoolean("hasNeed", true);
            this.awake = adObject.optBoolean("awake", false);
            this.durationMillis = adObject.optLong("durationMillisecond", 3000);
            this.frequencyMinutes = adObject.optLong("frequencyMinute", 0);
        }
        if (!this.enable) {
            this.shouldShow = false;
            team.damage.attend.LogUtil.i("WashShell", "advertise page is disable");
        }
        // This check runs even when the page is already disabled; it can only clear shouldShow,
        // never set it back.
        if (OO0ooO0()) {
            this.shouldShow = false;
        }
    }

    public interface Listener {
    }
}
