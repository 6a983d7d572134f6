package stake.hi.fee;

/**
 * A data set of one chart series.
 */
public class SeriesDataSet {
}
