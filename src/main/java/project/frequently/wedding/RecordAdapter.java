package project.frequently.wedding;

/**
 * Adapter of an order list.
 */
public class RecordAdapter {
}
