package toe.significance.grandfather.myself;

/**
 * A mixed data point of a chart's data manager.
 */
public class DataMark {
}
