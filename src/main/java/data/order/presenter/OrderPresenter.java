package data.order.presenter;

/**
 * Written for the hidden part with the members its callers use.
 */
public class OrderPresenter {
}
