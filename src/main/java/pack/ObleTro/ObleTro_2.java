package pack.ObleTro;

/**
 * Presenter of a detail list page.
 */
public class ObleTro_2 {
}
