package stake.hi.CarTouch;

/**
 * A chart data set of entries of type T.
 */
public class ChartDataSet<T> {
}
