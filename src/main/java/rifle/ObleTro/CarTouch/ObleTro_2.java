package rifle.ObleTro.CarTouch;

/**
 * Paging helper of a list page.
 */
public class ObleTro_2 {
}
