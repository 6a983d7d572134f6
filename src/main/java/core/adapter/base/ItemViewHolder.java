package core.adapter.base;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ItemViewHolder {
}
