package fitness.flower.educational.CarTouch;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import java.util.HashMap;
import java.util.Map;

/** The open positions as the position lists ask for them, over TradeDataManager. */
public class PositionDataManager {

    private static final PositionDataManager INSTANCE = new PositionDataManager();

    public static PositionDataManager getInstance() {
        return INSTANCE;
    }

    /** Lists already handed out, by "category/type"; cleared by the adapter before each fetch. */
    public final Map<String, DataItemResult> cache = new HashMap<>();

    /**
     * The open positions of one category (their symbol's "Zone") and type (their "Direction");
     * a negative argument matches all.
     */
    public DataItemResult getPositions(int category, int type) {
        String key = category + "/" + type;
        DataItemResult result = cache.get(key);
        if (result == null) {
            result = new DataItemResult();
            for (DataItemDetail item : new java.util.ArrayList<>(TradeDataManager.getInstance().positionList.getDataList())) {
                DataItemDetail symbol = QuoteDataManager.getInstance().itemCache.get(item.getInt("CodeId") + "");
                boolean inCategory = category < 0 || (symbol != null && symbol.getInt("Zone") == category);
                boolean inType = type < 0 || item.getInt("Direction") == type;
                if (inCategory && inType) {
                    result.addItem(item);
                }
            }
            cache.put(key, result);
        }
        return result;
    }
}
