package wonder.into.subsequent;

/**
 * Presenter of the wallet; isLoading is set while the wallet is being loaded.
 */
public class WalletPresenter {
    public boolean isLoading;
}
