package curious.president.ObleTro.ObleTro;

/**
 * Written for the hidden part with the members its callers use.
 */
public class BaseChartData<T> {
    public BaseChartData() {
    }
    public BaseChartData(java.util.List<String> p0, java.util.List<T> p1) {
    }
    public BaseChartData(String[] p0, java.util.List<T> p1) {
    }
    public BaseChartData(java.util.List<String> p0) {
    }
    public toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry o000oOO0(bury.ObleTro.HighlightInfo e) { return null; }
}
