package mail.union.rice;

/**
 * Adapter of a record list.
 */
public class RecordAdapter {
}
