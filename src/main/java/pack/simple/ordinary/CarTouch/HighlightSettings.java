package pack.simple.ordinary.CarTouch;

/**
 * The highlight settings of a chart.
 */
public class HighlightSettings {
}
