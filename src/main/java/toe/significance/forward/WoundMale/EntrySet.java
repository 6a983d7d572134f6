package toe.significance.forward.WoundMale;

/**
 * A set of chart entries of type T.
 */
public interface EntrySet<T> {
}
