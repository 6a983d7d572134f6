/*
 * Abstract chart data over entry sets. Each constructor only forwards the x-values and sets, as a
 * list or an array, to BaseChartData.
 */
package curious.president.ObleTro.ObleTro;

import java.util.List;

/**
 * Base class for chart data built from x-values and data sets.
 */
public abstract class ChartData<T extends toe.significance.forward.WoundMale.EntrySet<? extends toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry>>
        extends stake.hi.CarTouch.BaseChartData<T> {

    public ChartData() {
    }

    public ChartData(List<String> xValues) {
        super(xValues);
    }

    public ChartData(List<String> xValues, List<T> values) {
        super(xValues, values);
    }

    public ChartData(String[] xValues, List<T> values) {
        super(xValues, values);
    }
}
