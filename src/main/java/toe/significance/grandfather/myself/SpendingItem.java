package toe.significance.grandfather.myself;

/**
 * A row of the spending statistics list.
 */
public class SpendingItem {
}
