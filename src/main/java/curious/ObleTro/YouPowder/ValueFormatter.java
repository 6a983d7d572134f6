package curious.ObleTro.YouPowder;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface ValueFormatter {

    /**
     * Formats a value of the given entry as text.
     *
     * @param value the value to format
     * @param viewPortHandler the current viewport of the chart
     * @return the formatted text
     */
    String formatValue(float value, toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry entry,  int index, curious.president.CarTouch.CarTouch.ViewportHandler viewPortHandler);
}
