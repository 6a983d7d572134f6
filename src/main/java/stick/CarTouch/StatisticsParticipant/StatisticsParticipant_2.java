/*
 * Holds an integer range, a scale and formatting strings. Each constructor first assigns the final
 * formatPattern and then passes its limits to native O0oOo. The single-argument form uses 0 as the
 * lower limit. The static helpers take a double plus integer place arguments, OO0o0oO turns a
 * double into a String, and hZ returns an int.
 */
package stick.CarTouch.StatisticsParticipant;

import com.s.ma;

import com.s.s;


public class StatisticsParticipant_2 {
    public int minValue;
    public int maxValue;
    public double scale;
    public final String formatPattern;
    public String label;

    // binds this class to its native implementation
    static {
        s.O0000oO0(1943, StatisticsParticipant_2.class);
        ma.O0000oO0_1943_80(StatisticsParticipant_2.class);
    }

    public StatisticsParticipant_2() {
        formatPattern = "%1$.2";
        label = "%1$.2";
        // minValue and maxValue still hold their default 0 here, so this call is O0oOo(0, 0).
        O0oOo(minValue, maxValue);
    }

    /**
     * label stays null in this constructor and the next; only the no-argument constructor sets it.
     */
    public StatisticsParticipant_2(int maxLimit) {
        formatPattern = "%1$.2";
        O0oOo(0, maxLimit);
    }

    public StatisticsParticipant_2(int minLimit, int maxLimit) {
        formatPattern = "%1$.2";
        O0oOo(minLimit, maxLimit);
    }

    public static native double o000oOO0(double number, int place, int count);

    public static native double oo0Oo0o(double value, int places);

    public native void O0oOo(int minLimit, int maxLimit);

    public native String OO0o0oO(double number);

    public native int hZ();
}
