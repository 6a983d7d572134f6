package component.list.adapter;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ReportListAdapter {
}
