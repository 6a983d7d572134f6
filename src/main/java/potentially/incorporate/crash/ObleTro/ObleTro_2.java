package potentially.incorporate.crash.ObleTro;

/** A data set of chart entries of type T; a chart's data (stake.hi.CarTouch.ObleTro_2) keeps a list of them. */
public interface ObleTro_2<T> {
}
