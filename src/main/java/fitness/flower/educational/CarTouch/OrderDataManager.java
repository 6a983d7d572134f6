package fitness.flower.educational.CarTouch;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

/** The pending orders as the order lists ask for them, over TradeDataManager. */
public class OrderDataManager {

    private static final OrderDataManager INSTANCE = new OrderDataManager();

    public static OrderDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * The pending orders of one category and status. An order's category is its "CodeId" group
     * ("Zone" of its symbol) and its status its "Status"; a negative argument matches all.
     */
    public DataItemResult queryItems(int category, int status) {
        DataItemResult result = new DataItemResult();
        for (DataItemDetail item : new java.util.ArrayList<>(TradeDataManager.getInstance().orderList.getDataList())) {
            DataItemDetail symbol = QuoteDataManager.getInstance().itemCache.get(item.getInt("CodeId") + "");
            boolean inCategory = category < 0 || (symbol != null && symbol.getInt("Zone") == category);
            boolean inStatus = status < 0 || item.getInt("Status") == status;
            if (inCategory && inStatus) {
                result.addItem(item);
            }
        }
        return result;
    }
}
