package partner.chart.core.provider;

import stake.owe.circle.data.CircleChartData;

/**
 * What a circle chart gives its renderer: its data.
 */
public interface CircleDataSource {
    void init();

    void O0oo0oO();

    CircleChartData o000000o();

    void onDetachedFromWindow();
}
