package common.ui.factory;

/**
 * Written for the hidden part with the members its callers use.
 */
public class TabFragmentFactory {
}
