/*
 * Holds the chart's landscape and portrait period names and its main and secondary K-line
 * indicator names, all read from app string arrays when an instance is built, plus two data
 * results and a loaded flag. Static fields keep a shared instance and a night flag. The static
 * block registers the native method implementations before any of them can run.
 */
package main.chart.config;

import com.s.ma;

import com.s.s;

import com.app.sdk.R;
import com.base.common.AppMain;
import com.base.libs.DataItemResult;

/**
 * 图表数据管理类
 */
public class ChartConfig {

    public String[] landPeriodNames = null;
    public String[] portPeriodNames = null;

    public String[] mainKNames = null;//主图K状技术指标
    public String[] secondKNames = null;//副图K状技术指标

    public DataItemResult mainData = null;
    public DataItemResult secondData = null;
    public boolean isLoaded = false;
    public static ChartConfig instance;
    public static boolean isNight;

    static {
        // bind the native method implementations of this class
        s.O0000oO0(658, ChartConfig.class);
        ma.O0000oO0_658_180(ChartConfig.class);
    }

    public static native ChartConfig oooOO0OO();

    public static native void reset();

    public ChartConfig() {
        // Each array comes from app resources at construction time, so building an instance costs
        // four resource lookups.
        landPeriodNames = AppMain.getAppArrayString(R.array.chart_land_period_names);
        portPeriodNames = AppMain.getAppArrayString(R.array.chart_port_period_names);
        mainKNames = AppMain.getAppArrayString(R.array.chart_main_k_names);
        secondKNames = AppMain.getAppArrayString(R.array.chart_second_k_names);
        // This runs after the four name arrays are filled, so the native initialiser sees them
        // already set rather than null.
        OO00OO();
    }

    private native void OO00OO();

    public native int O0(String p0);

    public native String O00ooo0O(int p0);

    public native String[] OOOOO0();

    public native String[] o000O00();

    public native int o0OoO0(String p0);

    public native String o0oOooo(int p0);

    public native DataItemResult oO000oo();

    public native String oO0OO000(int p0);

    public native String oO0o00o0(int p0);

    public native String[] oOO0O00O();

    public native String oo000OOo(int p0);

    public native DataItemResult oo0oOoOo();

    public native String[] ooO0O00o();

    public native DataItemResult oooooO0O();
}
