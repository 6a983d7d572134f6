package listener.item.click.detail;

/**
 * Written for the hidden part with the members its callers use.
 */
public interface OnItemDetailClickListener {
    void onClick(int position, com.base.libs.DataItemDetail data);
}
