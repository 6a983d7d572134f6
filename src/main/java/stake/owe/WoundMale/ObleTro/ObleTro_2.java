package stake.owe.WoundMale.ObleTro;

/**
 * Chart helper.
 */
public class ObleTro_2 {
}
