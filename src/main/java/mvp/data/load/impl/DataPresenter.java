package mvp.data.load.impl;

/**
 * Written for the hidden part with the members its callers use.
 */
public class DataPresenter {
}
