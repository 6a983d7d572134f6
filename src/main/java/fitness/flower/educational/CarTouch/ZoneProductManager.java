package fitness.flower.educational.CarTouch;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

/** The products by zone, from the stored quote symbols. */
public class ZoneProductManager {

    private static final ZoneProductManager INSTANCE = new ZoneProductManager();

    public static ZoneProductManager getInstance() {
        return INSTANCE;
    }

    /** The stored symbols ordered by their group ("Zone"), then CodeId. */
    public DataItemResult getZoneProducts() {
        java.util.List<DataItemDetail> items = new java.util.ArrayList<>(QuoteDataManager.getInstance().itemCache.values());
        items.sort((a, b) -> a.getInt("Zone") != b.getInt("Zone")
                ? Integer.compare(a.getInt("Zone"), b.getInt("Zone"))
                : Integer.compare(a.getInt("CodeId"), b.getInt("CodeId")));
        DataItemResult result = new DataItemResult();
        for (DataItemDetail item : items) {
            result.addItem(item);
        }
        return result;
    }
}
