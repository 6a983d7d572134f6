package pack.simple.ProperlyHome.ObleTro;

/**
 * The data of a chart's y axis.
 */
public class AxisData {
}
