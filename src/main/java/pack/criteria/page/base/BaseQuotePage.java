package pack.criteria.page.base;

/**
 * Base of the quote pages: a token page (BaseTokenFragment) that also hears the quote events
 * (registerRxBus, onSendQuote, onSymbolNotify) of PushMsgTabFragment.
 */
public abstract class BaseQuotePage extends pack.criteria.CarTouch.CarTouch.BaseTokenFragment {
}
