/*
 * Lets a listener veto a selection by index before it happens, then tells it which index was
 * chosen.
 */
package fitness.fall.staff;

public interface ItemSelectListener {
    boolean shouldSelectItem(int shouldSelectItem, int selectedIndex);
    void onItemSelected(int selectedIndex);
}
