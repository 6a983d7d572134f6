package potentially.incorporate.crash.ObleTro;

/** A series of chart entries of type T. */
public interface EntrySeries<T> {
}
