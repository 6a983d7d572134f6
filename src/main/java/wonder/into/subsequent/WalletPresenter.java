package wonder.into.subsequent;

/**
 * Presenter of the wallet.
 */
public class WalletPresenter {
}
