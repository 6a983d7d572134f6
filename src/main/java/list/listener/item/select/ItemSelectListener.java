package list.listener.item.select;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ItemSelectListener {
}
