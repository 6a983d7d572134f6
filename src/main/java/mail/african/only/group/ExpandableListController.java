package mail.african.only.group;

/**
 * Controller of an expandable list; its child click and check listeners hold it, and the spans
 * of its rows hold its ChildAdapter.
 */
public class ExpandableListController {

    /**
     * Adapter of the child rows.
     */
    public class ChildAdapter {
    }
}
