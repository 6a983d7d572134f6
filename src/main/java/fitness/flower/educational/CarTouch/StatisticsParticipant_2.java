package fitness.flower.educational.CarTouch;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The quote store of QuoteDataManager as the quote search uses it: a symbol's name, the search
 * over the stored symbols and the code list that a quote subscription takes.
 */
public class StatisticsParticipant_2 {

    private static final StatisticsParticipant_2 INSTANCE = new StatisticsParticipant_2();

    public static StatisticsParticipant_2 ooOOo0O0() {
        return INSTANCE;
    }

    /**
     * The codes as the list a subscription takes, each once, in their order.
     */
    public ArrayList<Integer> oOoo0o(List<Integer> codes) {
        ArrayList<Integer> joined = new ArrayList<>();
        if (codes != null) {
            for (Integer code : codes) {
                if (code != null && !joined.contains(code)) {
                    joined.add(code);
                }
            }
        }
        return joined;
    }

    /**
     * The stored symbols whose name or short name contains the (upper-cased) keyword.
     */
    public DataItemResult O0O0oo(String keyword) {
        DataItemResult result = new DataItemResult();
        if (keyword == null || keyword.length() == 0) {
            return result;
        }
        for (DataItemDetail item : QuoteDataManager.getInstance().itemCache.values()) {
            if (contains(item.getString("SubSymbolName"), keyword)
                    || contains(item.getString("SymbolNameGB"), keyword)) {
                result.addItem(item);
            }
        }
        return result;
    }

    /**
     * The symbol name shown under a quote row.
     */
    public String OO0o0oO(DataItemDetail item) {
        return QuoteDataManager.getInstance().getSymbolName(item);
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toUpperCase(Locale.getDefault()).contains(keyword);
    }

    /**
     * The stored symbols from position start up to (not including) end, in CodeId order; the
     * range is cut to the symbols there are.
     */
    public DataItemResult ooOOOO(int start, int end) {
        List<DataItemDetail> items = new ArrayList<>(QuoteDataManager.getInstance().itemCache.values());
        items.sort((a, b) -> Integer.compare(a.getInt("CodeId"), b.getInt("CodeId")));
        DataItemResult result = new DataItemResult();
        for (int i = Math.max(0, start); i < Math.min(end, items.size()); i++) {
            result.addItem(items.get(i));
        }
        return result;
    }
}
