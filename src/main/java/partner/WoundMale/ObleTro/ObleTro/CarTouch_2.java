package partner.WoundMale.ObleTro.ObleTro;

/**
 * A single data set of a chart's data.
 */
public class CarTouch_2 {
}
