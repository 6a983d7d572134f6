package common.ui.tab.shelf;

/**
 * Written for the hidden part with the members its callers use.
 */
public class TabShelf {
}
