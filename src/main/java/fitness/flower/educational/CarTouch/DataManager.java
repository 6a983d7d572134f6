package fitness.flower.educational.CarTouch;

import com.base.libs.DataItemDetail;

/** The odds renderer's view of the symbols: a switch and the stored symbol of a CodeId. */
public class DataManager {

    private static final DataManager INSTANCE = new DataManager();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    /** Whether the odds display is switched on; false until set. */
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    /** The stored symbol of that CodeId, or null. */
    public DataItemDetail getDetail(int codeId) {
        return QuoteDataManager.getInstance().itemCache.get(codeId + "");
    }
}
