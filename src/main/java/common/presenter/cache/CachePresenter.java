package common.presenter.cache;

/**
 * Written for the hidden part with the members its callers use.
 */
public class CachePresenter {
}
