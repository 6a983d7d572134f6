package common.support.news.config;

/**
 * News categories the app asks the news list for.
 */
public class NewsConstants {

    /** Category of the wallet and transfer guide articles. */
    public static final int WALLET_GUIDE = 64;
}
