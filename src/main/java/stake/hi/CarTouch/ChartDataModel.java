package stake.hi.CarTouch;

/**
 * The data a chart view draws: series of type T.
 */
public class ChartDataModel<T> {
}
