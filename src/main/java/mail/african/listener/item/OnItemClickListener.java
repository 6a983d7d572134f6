/*
 * Callback for an item click, passing the item and its position.
 */
package mail.african.listener.item;

public interface OnItemClickListener<T> {
    void onIndexClick(T item, int position);
}
