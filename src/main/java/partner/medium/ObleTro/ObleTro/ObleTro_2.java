package partner.medium.ObleTro.ObleTro;

/**
 * A data set of entries of type T.
 */
public interface ObleTro_2<T> {
}
