package toe.significance.forward.WoundMale;

/**
 * A data set of entries of type T; ho gives its count of values per entry.
 */
public interface ObleTro_2<T> {
    int ho();
}
