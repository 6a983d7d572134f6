package partner.ObleTro.ObleTro.ObleTro;

/**
 * The area of a chart's points.
 */
public class CarTouch_2 {
}
