package popup.select.item.listener;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ItemSelectCallback {
}
