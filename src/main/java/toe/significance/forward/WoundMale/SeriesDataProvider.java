/*
 * Extends the generic data provider, limited to ChartEntry types, with a count of series.
 */
package toe.significance.forward.WoundMale;

public interface SeriesDataProvider<T extends toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry> extends potentially.incorporate.crash.ObleTro.DataProvider<T> {

    int getSeriesCount();
}
