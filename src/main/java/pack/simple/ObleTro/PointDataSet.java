package pack.simple.ObleTro;

/**
 * A point data set that a coordinate transformer maps to pixels.
 */
public class PointDataSet {
}
