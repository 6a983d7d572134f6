package toe.elect.ObleTro;

/**
 * The touch listener of a chart view.
 */
public class ChartTouchListener {
}
