package toe.CarTouch.ExpensivePipe.ObleTro;

/**
 * A data set a value renderer draws the labels of.
 */
public class ObleTro_2 {
}
