package pack.simple.ObleTro;

/**
 * A series with a label.
 */
public class LabelledSeries {
}
