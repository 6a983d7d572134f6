package romantic.WoundMale.CarTouch.StatisticsParticipant;

import toe.significance.forward.dinner.WhyAlcohol;

/**
 * Makes the index-record requests for the quote engine: fetchRecord returns the request for
 * the given product, count, start time and type.
 */
public class IndexDataManager {
    private static final IndexDataManager INSTANCE = new IndexDataManager();

    public static IndexDataManager getInstance() {
        return INSTANCE;
    }

    public WhyAlcohol fetchRecord(int codeId, int count, long startTime, int type) {
        return new WhyAlcohol();
    }
}
