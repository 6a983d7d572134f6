package stake.owe.refugee.ObleTro;

/**
 * A chart entry that carries a line style.
 */
public class StyledEntry extends toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry {
}
