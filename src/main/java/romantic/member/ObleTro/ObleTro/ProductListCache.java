package romantic.member.ObleTro.ObleTro;

import com.base.libs.DataItemResult;

/**
 * Keeps the product list that the product adapters start from.
 */
public class ProductListCache {
    private static DataItemResult products = new DataItemResult();

    public static synchronized DataItemResult getProducts() {
        return products;
    }

    public static synchronized void setProducts(DataItemResult list) {
        products = list == null ? new DataItemResult() : list;
    }
}
