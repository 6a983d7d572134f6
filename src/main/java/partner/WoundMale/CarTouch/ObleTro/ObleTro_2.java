package partner.WoundMale.CarTouch.ObleTro;

/**
 * Formats a value of a chart axis as its label.
 */
public interface ObleTro_2 {
    String o000oOO0(float value, partner.medium.CarTouch.ObleTro.ObleTro_2 axis);
}
