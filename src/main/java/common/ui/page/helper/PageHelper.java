package common.ui.page.helper;

/**
 * Written for the hidden part with the members its callers use.
 */
public class PageHelper {
}
