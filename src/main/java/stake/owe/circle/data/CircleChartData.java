package stake.owe.circle.data;

/**
 * Data of a circle chart.
 */
public class CircleChartData {
}
