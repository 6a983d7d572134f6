package pack.simple.CarTouch.ObleTro;

/**
 * The pie chart a combined renderer draws for.
 */
public class PieDataProvider {
}
