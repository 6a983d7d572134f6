package pack.simple.actor.six;

/**
 * The marker view a chart view shows at its highlighted value.
 */
public class ChartMarkerView {
}
