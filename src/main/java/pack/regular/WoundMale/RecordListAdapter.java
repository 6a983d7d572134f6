package pack.regular.WoundMale;

/**
 * Adapter of a record list.
 */
public class RecordListAdapter {
}
