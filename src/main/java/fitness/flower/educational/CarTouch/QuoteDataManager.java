package fitness.flower.educational.CarTouch;

import com.base.libs.DataItemDetail;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Store of the quote symbols: one DataItemDetail per symbol, keyed by its CodeId as a string.
 * A symbol's group is its "Zone"; its display name is "SymbolNameGB".
 */
public class QuoteDataManager {

    private static volatile QuoteDataManager instance;

    public final Map<String, DataItemDetail> itemCache = new ConcurrentHashMap<>();

    /**
     * Set when a quote subscription could not be sent because a server was not connected; the
     * subscription is to be sent again once both are.
     */
    public volatile boolean subscribePending;

    public static QuoteDataManager getInstance() {
        if (instance == null) {
            synchronized (QuoteDataManager.class) {
                if (instance == null) {
                    instance = new QuoteDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Whether any stored symbol belongs to the given group.
     */
    public boolean hasSymbolType(String type) {
        for (DataItemDetail item : itemCache.values()) {
            if (String.valueOf(item.getInt("Zone")).equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The CodeIds of the stored symbols of one group, the list a quote subscription takes.
     */
    public ArrayList<Integer> getSymbolCodes(int zone) {
        ArrayList<Integer> codes = new ArrayList<>();
        for (DataItemDetail item : itemCache.values()) {
            if (item.getInt("Zone") == zone) {
                codes.add(item.getInt("CodeId"));
            }
        }
        return codes;
    }

    /**
     * The name of the item's symbol: the stored symbol's name where the store has it, else the
     * name the item carries.
     */
    public String getSymbolName(DataItemDetail item) {
        if (item == null) {
            return "";
        }
        DataItemDetail stored = itemCache.get(item.getInt("CodeId") + "");
        String name = stored != null ? stored.getString("SymbolNameGB") : item.getString("SymbolNameGB");
        return name == null ? "" : name;
    }

    /** Marks the quote subscription as pending (sent again when the servers are connected). */
    public void deferSubscribe() {
        subscribePending = true;
    }
}
