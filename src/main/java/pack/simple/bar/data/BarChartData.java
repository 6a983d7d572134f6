package pack.simple.bar.data;

/**
 * The data of a bar chart view.
 */
public class BarChartData {
}
