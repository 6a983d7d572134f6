/*
 * Extends BaseChartProvider with one accessor that returns a SeriesData model.
 */
package potentially.incorporate.piano;

public interface SeriesDataProvider extends bury.extreme.provider.BaseChartProvider {
    pack.simple.ordinary.model.SeriesData getOrdinary();
}
