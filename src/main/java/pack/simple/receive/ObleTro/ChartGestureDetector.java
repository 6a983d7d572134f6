package pack.simple.receive.ObleTro;

/**
 * The gesture detector of a chart view.
 */
public class ChartGestureDetector {
}
