package rifle.increasingly.WoundMale.ObleTro;

/**
 * Helper of a trading page.
 */
public class ObleTro_2 {
}
