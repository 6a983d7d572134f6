package partner.chart.core.dataset;

/**
 * Base of the data sets; SearchMode says which entry a search for an x value takes.
 */
public class AbstractDataSet {

    public enum SearchMode {
        UP, DOWN, CLOSEST
    }
}
