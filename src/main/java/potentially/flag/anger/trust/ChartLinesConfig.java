/*
 * Groups one chart's lines as public fields: a ChartLine list with its count, a min/max pair with
 * an int mMinMaxValid, and a name. Each of its two native methods takes another ChartLinesConfig.
 */
package potentially.flag.anger.trust;

import com.s.ma;

import com.s.s;

import bury.bright.teenager.habitat.ChartLine;


import java.util.ArrayList;

public class ChartLinesConfig {
    public static int[] DEFAULT_LINE_COLORS;

    public ArrayList<ChartLine> mLineList = new ArrayList<>();
    /**
     * Read once per instance, at construction, so replacing DEFAULT_LINE_COLORS later does not
     * change it on existing objects.
     */
    public int length = DEFAULT_LINE_COLORS.length;
    public int mNumOfLines;
    public double mMax;
    public double mMin;
    public String mName;
    public int mMinMaxValid;

    static {
        // Registers this class with the native loader.
        s.O0000oO0(1275, ChartLinesConfig.class);
        ma.O0000oO0_1275_30(ChartLinesConfig.class);
    }

    public native void o000oOO0(boolean hasMin, ChartLinesConfig source);
    public native void oOoo0o(ChartLinesConfig source);
}
