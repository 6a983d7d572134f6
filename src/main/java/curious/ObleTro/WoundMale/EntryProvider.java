/*
 * Binds the data provider's type to chart entries and adds no members.
 */
package curious.ObleTro.WoundMale;

public interface EntryProvider
		extends potentially.incorporate.crash.ObleTro.DataProvider<toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry> {
}
