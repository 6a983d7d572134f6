package mvp.list.impl;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ListPresenter {
}
