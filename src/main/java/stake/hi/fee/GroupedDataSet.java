package stake.hi.fee;

/**
 * A data set of grouped chart entries.
 */
public class GroupedDataSet {
}
