/*
 * Holds an Activity and takes a PickCallback through the native o000oOO0; the Activity is its only
 * state.
 */
package wonder.into.congressional.ObleTro;

import com.s.ma;

import com.s.s;

import android.app.Activity;


public class ActivityHost {
    /**
     * Public and not final, so callers can replace the Activity after construction.
     */
    public Activity mContext;

    static {
        s.O0000oO0(2021, ActivityHost.class);
        ma.O0000oO0_2021_20(ActivityHost.class);
    }

    public ActivityHost(Activity context) {
        this.mContext = context;
    }

    public native void o000oOO0(intellectual.smart.ObleTro.PickCallback listener);
}
