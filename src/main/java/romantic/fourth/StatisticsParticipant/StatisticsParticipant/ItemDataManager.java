package romantic.fourth.StatisticsParticipant.StatisticsParticipant;

import com.base.libs.DataItemResult;

/**
 * Keeps the item list that the item adapters start from; getResult hands the kept list back.
 */
public class ItemDataManager {
    private static final ItemDataManager INSTANCE = new ItemDataManager();

    private DataItemResult result = new DataItemResult();

    public static ItemDataManager getInstance() {
        return INSTANCE;
    }

    public synchronized DataItemResult getResult() {
        return result;
    }

    public synchronized void setResult(DataItemResult result) {
        this.result = result == null ? new DataItemResult() : result;
    }
}
