package project.insist.bury;

/**
 * Holder of the wallet kinds a transfer goes between.
 */
public class BearExpose {

    /**
     * NONE until a screen is told which wallet it works on; NORMAL is the trading wallet, UT the
     * UT wallet.
     */
    public enum WalletType {
        NONE,
        NORMAL,
        UT
    }
}
