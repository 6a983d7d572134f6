package curious.president.ObleTro.ObleTro;

/**
 * Written for the hidden part with the members its callers use: chart data of x labels and data
 * sets, as BaseChartData.
 */
public class CarTouch_2<T> extends BaseChartData<T> {
    public CarTouch_2() {
        super();
    }
    public CarTouch_2(java.util.List<String> xVals, java.util.List<T> dataSets) {
        super(xVals, dataSets);
    }
}
