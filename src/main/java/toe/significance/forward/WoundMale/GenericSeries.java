package toe.significance.forward.WoundMale;

/**
 * A series of chart entries of type T.
 */
public class GenericSeries<T> {
}
