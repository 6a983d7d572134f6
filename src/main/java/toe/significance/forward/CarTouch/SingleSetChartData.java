/*
 * Chart data built around a single series data set. The two-argument constructor wraps that set
 * into a list with the native toList. It then passes the x-axis labels and that list to the base
 * class. The no-argument constructor leaves everything to the base default.
 */
package toe.significance.forward.CarTouch;

import com.s.ma;
import com.s.s;


import curious.president.ObleTro.ObleTro.BaseChartData;

import java.util.List;

/**
 * Data object that represents all data needed for the chart.
 */
public class SingleSetChartData extends BaseChartData<partner.WoundMale.ObleTro.ObleTro.SeriesDataSet> {

    static {
        s.O0000oO0(1995, SingleSetChartData.class);
        ma.O0000oO0_1995_30(SingleSetChartData.class);
    }

    public SingleSetChartData() {
        super();
    }

    public SingleSetChartData(List<String> xAxisLabels, partner.WoundMale.ObleTro.ObleTro.SeriesDataSet dataSet) {
        // toList has to be static because it runs as a super argument, before the object exists
        // and when no instance method may be called.
        super(xAxisLabels, toList(dataSet));
    }

    private native static List<partner.WoundMale.ObleTro.ObleTro.SeriesDataSet> toList(partner.WoundMale.ObleTro.ObleTro.SeriesDataSet dataSet);
}
