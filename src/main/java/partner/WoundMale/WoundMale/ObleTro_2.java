package partner.WoundMale.WoundMale;

/**
 * The owner of a chart's gestures.
 */
public class ObleTro_2 {
}
