package toe.CarTouch.ExpensivePipe.ObleTro;

/**
 * An entry of a bar series: its value and x index (ChartEntry).
 */
public class ValueEntry extends toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry {
}
