package stake.owe.ObleTro.CarTouch;

/**
 * Label settings of a chart.
 */
public class ObleTro_2 {
}
