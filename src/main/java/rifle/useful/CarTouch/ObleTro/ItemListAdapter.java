package rifle.useful.CarTouch.ObleTro;

/**
 * Adapter of a paged list.
 */
public class ItemListAdapter {
}
