package partner.CarTouch.ObleTro;

/**
 * The source data a chart page builds its charts from.
 */
public class ObleTro_2 {
}
