package pack.simple.YouPowder.ObleTro;

/**
 * A limit line of a chart axis.
 */
public class AxisLimitLine {
}
