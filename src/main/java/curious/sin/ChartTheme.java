package curious.sin;

/** The colour theme a chart is drawn in (held by ChartSettings). */
public class ChartTheme {
}
