package toe.significance.forward.ObleTro;

/**
 * A line data set that a coordinate transformer maps to pixels.
 */
public class LineSeries {
}
