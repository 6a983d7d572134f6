/*
 * Read-only contract for line chart data that adds a value range, padding, line width and an
 * inverted flag to the series count it inherits.
 */
package toe.significance.forward.ObleTro;

public interface LineDataProvider extends toe.significance.forward.WoundMale.SeriesDataProvider<toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry> {

    float getMinValue();

    float getMaxValue();

    float getPadding();

    float getLineWidth();

    boolean isInverted();
}
