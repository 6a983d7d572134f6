package partner.medium.CarTouch.ObleTro;

/**
 * An entry whose value a formatter writes.
 */
public class ValueEntry extends toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry {
}
