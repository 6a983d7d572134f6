package base.data.cache.store;

import com.base.libs.DataItemResult;

/**
 * The app-wide store of the account's trade data; positionList holds the open positions.
 */
public class ProductCache {

    private static volatile ProductCache sInstance;

    public final DataItemResult positionList = new DataItemResult();

    public static ProductCache getInstance() {
        if (sInstance == null) {
            synchronized (ProductCache.class) {
                if (sInstance == null) {
                    sInstance = new ProductCache();
                }
            }
        }
        return sInstance;
    }
}
