package rifle.useful.adapt.WoundMale;

/**
 * Adapter of a statistics list.
 */
public class ItemAdapter {
}
