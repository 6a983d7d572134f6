package romantic.fourth.StatisticsParticipant.StatisticsParticipant;

import com.base.libs.DataItemResult;

/**
 * Keeps the quote list that the quote list adapters page through; fetchPage hands back the kept
 * list for the first page and an empty result for the pages after it.
 */
public class QuoteDataSource {
    private static final QuoteDataSource INSTANCE = new QuoteDataSource();

    private DataItemResult quotes = new DataItemResult();

    public static QuoteDataSource getInstance() {
        return INSTANCE;
    }

    public synchronized DataItemResult fetchPage(int page, boolean unfold) {
        return page <= 1 ? quotes : new DataItemResult();
    }

    public synchronized void setQuotes(DataItemResult quotes) {
        this.quotes = quotes == null ? new DataItemResult() : quotes;
    }
}
