package recycler.listener.item.click;

/**
 * Written for the hidden part with the members its callers use.
 */
public class RecyclerClickListener {
}
