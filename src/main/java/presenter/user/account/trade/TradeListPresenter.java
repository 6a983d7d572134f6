package presenter.user.account.trade;

/**
 * Written for the hidden part with the members its callers use.
 */
public class TradeListPresenter {
}
