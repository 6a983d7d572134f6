package toe.cross.bell;

/**
 * A chart over the data T, as its touch listener sees it.
 */
public class ChartBase<T> {
}
