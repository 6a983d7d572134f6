/*
 * Declares one callback that turns a float value, given with its chart entry, into display text.
 */
package partner.WoundMale.CarTouch.ObleTro;

public interface ValueFormatter {

  String formatValue(float value, toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry entry);

}
