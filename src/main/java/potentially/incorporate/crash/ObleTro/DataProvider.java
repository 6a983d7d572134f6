package potentially.incorporate.crash.ObleTro;

/** Gives chart data of entry type T to renderers. */
public interface DataProvider<T> {
}
