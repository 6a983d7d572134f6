package toe.CarTouch.ExpensivePipe.ObleTro;

/**
 * A data set of ranges that a coordinate transformer maps to pixels.
 */
public class RangeDataSet {
}
