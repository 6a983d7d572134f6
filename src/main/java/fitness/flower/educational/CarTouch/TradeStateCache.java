package fitness.flower.educational.CarTouch;

import com.base.libs.DataItemDetail;

/** The trade detail page's lookup of a position or pending order by id, over TradeDataManager. */
public class TradeStateCache {

    private static final TradeStateCache INSTANCE = new TradeStateCache();

    public static TradeStateCache getInstance() {
        return INSTANCE;
    }

    /** The position, or else the pending order, of that id (null when neither is listed). */
    public DataItemDetail getDetail(int id) {
        DataItemDetail item = TradeDataManager.getInstance().findPositionDetail(id);
        return item != null ? item : TradeDataManager.getInstance().findOrderDetail(id);
    }
}
