/*
 * Holder for chart preferences and the current chart selection, reached through a static instance
 * that the native getInstance returns. It keeps a SharedPreferences handle, the selected chart
 * item, the theme, a name, a key and two mode values. All loading, saving, reset and account
 * handling has native bodies. Callers should expect preferences to stay null until something
 * assigns it.
 */
package toe.significance.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;

import android.content.Context;
import android.content.SharedPreferences;


import toe.significance.ObleTro.CarTouch.ChartConfig;

public class ChartSettings
{
    /**
     * Public and not final, so any code can replace the shared instance that getInstance is meant
     * to serve.
     */
    public static ChartSettings instance;

    static {
        s.O0000oO0(1997, ChartSettings.class);
        ma.O0000oO0_1997_240(ChartSettings.class);
    }

    public native static ChartSettings getInstance();

    /** The chart mode the next chart screen opens in (ActivityManager sets it before opening). */
    public int chartMode;


    /**
     * An instance field, not a constant, so each object has its own copy that starts as "chart"
     * and can be changed.
     */
    public String PREFERENCE_NAME = "chart";

    /**
     * Null at construction; every reader must allow for null until the handle is assigned.
     */
    public SharedPreferences preferences = null;

    public ChartConfig.ChartItem currentChart;

    public String name;
    public String key;

    public curious.sin.ChartTheme theme;

    public int SS = 1;

    /**
     * Separate from chartMode above; both start at 0.
     */
    public int mode;

    public native void init(Context context, String account);
    public native String getKey();
    public native void commit();
    public native void openPreferences(Context context, String account);
    public native void setKey(String key);
    public native void setAccount(String account);
    public native void setLoggedIn(boolean loggedIn);
    public native boolean isReady();
    public native void load();
    public native int getCount();
    public native void reset();


    public native String getName();
    public native ChartConfig.ChartItem getCurrentChart();
    public native void setCurrentChart(ChartConfig.ChartItem current);
    public native curious.sin.ChartTheme getTheme();
    public native void setTheme(curious.sin.ChartTheme theme);

    public native void save();
    public native void clearCache();
    public native void setEnabled(boolean isEnable);
    public native boolean isEnabled();
    public native void setMode(int mode);
    public native boolean isVisible();
}
