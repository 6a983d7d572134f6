/*
 * A chart data container over GenericSeries that also carries per-chart parts in public fields:
 * x-axis labelled data, y-axis data, legend entry data, an axis transform, a marker and a
 * highlighter. Neither constructor assigns these fields, so they stay null until they are set
 * directly or through the native setters. The constructors only forward to BaseChartData, one with
 * no x values and one with the given list. Every accessor and setter here is native.
 */
package stake.owe.ObleTro.YouPowder;

import com.s.ma;

import com.s.s;


import curious.president.ObleTro.ObleTro.BaseChartData;

import java.util.List;

public class ChartConfig extends BaseChartData<toe.significance.forward.WoundMale.GenericSeries<?>> {

    public stake.owe.WoundMale.ObleTro.LabelledDataSet xAxis;

    public pack.simple.ProperlyHome.ObleTro.AxisData yAxis;

    public stake.owe.CarTouch.CarTouch.EntryDataSet legend;

    public toe.significance.forward.CarTouch.AxisTransform renderer;

    static {
        s.O0000oO0(1935, ChartConfig.class);
        ma.O0000oO0_1935_130(ChartConfig.class);
    }

    public ChartConfig() {
    }

    public ChartConfig(List<String> xVals) {
        super(xVals);
    }

    public native toe.significance.forward.CarTouch.AxisTransform Oooo0O();

    public native void o000oOO0(stake.owe.WoundMale.ObleTro.LabelledDataSet lset);

    public native stake.owe.WoundMale.ObleTro.LabelledDataSet o000000o();

    public native pack.simple.ProperlyHome.ObleTro.AxisData oO0O0OoO();

    public native stake.owe.CarTouch.CarTouch.EntryDataSet oOOooO0O();

    public native void o000oOO0(toe.significance.forward.CarTouch.AxisTransform renderer);

    @Override
    public native toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry o000oOO0(bury.ObleTro.HighlightInfo e);

    public native List<stake.hi.CarTouch.ChartDataModel> hU();

    public native void o000oOO0(pack.simple.ordinary.CarTouch.HighlightSettings highlighter);

    public native pack.simple.ordinary.CarTouch.HighlightSettings oo0oo00o();

    /**
     * Declared below the methods, but marker and highlighter are ordinary instance fields like
     * those above and also start null.
     */
    public partner.ObleTro.WoundMale.ObleTro.MarkerSettings marker;

    public native partner.ObleTro.WoundMale.ObleTro.MarkerSettings ooooo0Oo();

    public pack.simple.ordinary.CarTouch.HighlightSettings highlighter;
}
