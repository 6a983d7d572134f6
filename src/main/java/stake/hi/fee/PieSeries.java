package stake.hi.fee;

/**
 * A pie chart series.
 */
public class PieSeries {
}
