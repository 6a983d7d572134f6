/*
 * A BaseChartData over GroupedDataSet series that adds no members of its own.
 */
package stake.owe.CarTouch.CarTouch;

import curious.president.ObleTro.ObleTro.BaseChartData;

public class EntryDataSet extends BaseChartData<stake.hi.fee.GroupedDataSet> {
}
