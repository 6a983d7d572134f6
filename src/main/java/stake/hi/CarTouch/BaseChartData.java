package stake.hi.CarTouch;

import java.util.List;

/**
 * Chart data: the x values and the data sets of type T.
 */
public class BaseChartData<T> {

    public List<String> xValues;
    public List<T> dataSets;

    public BaseChartData() {
    }

    public BaseChartData(List<String> xValues) {
        this.xValues = xValues;
    }

    public BaseChartData(List<String> xValues, List<T> dataSets) {
        this.xValues = xValues;
        this.dataSets = dataSets;
    }

    public BaseChartData(String[] xValues, List<T> dataSets) {
        this(java.util.Arrays.asList(xValues), dataSets);
    }
}
