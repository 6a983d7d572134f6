package toe.chart.provider.bar;

import bury.highlight.TouchHighlight;

import pack.simple.bar.data.BarChartData;

/**
 * What a bar chart gives its renderer: its data, the highlight at a touch point and its flags.
 */
public interface BarDataSource {
    void init();

    void O0oo0oO();

    BarChartData oO0O0OoO();

    TouchHighlight ooOOOO(float x, float y);

    boolean oooO00OO();

    int o00oOoo();

    int o0o0ooOo();

    boolean oOO0oO00();

    boolean o00ooO0();
}
