package adapter.item.listener.click;

/**
 * Written for the hidden part with the members its callers use.
 */
public interface OnItemClickListener {
    void onClick(int position, com.base.libs.DataItemDetail detail);
}
