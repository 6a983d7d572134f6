package fitness.flower.educational.CarTouch;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Trade data as the trade server's replies deliver it (NegotiateAdd hands each reply here): the
 * open positions, today's deals, today's profits, the pending orders, the account, and the quote
 * symbols (kept in QuoteDataManager's store, by CodeId). Positions and orders are keyed by their
 * "Id". Each list remembers whether it has been loaded ("positionType", "dealType", "profitType",
 * "pendingType", or a symbol group's number).
 */
public class TradeDataManager {

    private static volatile TradeDataManager instance;

    public final DataItemResult positionList = new DataItemResult();
    public final DataItemResult dealList = new DataItemResult();
    public final DataItemResult profitList = new DataItemResult();
    public final DataItemResult orderList = new DataItemResult();
    /** The account information of the latest account reply ("Name", balances, ...). */
    public DataItemDetail currentItem = new DataItemDetail();
    /** The CodeIds of each symbol group, by group number. */
    public final Map<Integer, ArrayList<Integer>> symbolGroups = new HashMap<>();
    /** CodeIds whose margin tiers the server last reported as changed. */
    public final List<Integer> marginUpdates = new ArrayList<>();

    private final Map<String, Boolean> loaded = new HashMap<>();

    public static TradeDataManager getInstance() {
        if (instance == null) {
            synchronized (TradeDataManager.class) {
                if (instance == null) {
                    instance = new TradeDataManager();
                }
            }
        }
        return instance;
    }

    public synchronized void setLoaded(String type, boolean isLoaded) {
        loaded.put(type, isLoaded);
    }

    public synchronized boolean isLoaded(String type) {
        Boolean value = loaded.get(type);
        return value != null && value;
    }

    // ---- positions ----

    public void loadPositionList(String json) {
        fill(positionList, json);
    }

    public void updatePosition(String json) {
        replace(positionList, json);
    }

    public void addPosition(String json) {
        add(positionList, json);
    }

    public void removePosition(int id) {
        remove(positionList, id);
    }

    /** The "Id"s of the positions in the reply (an array, or a single object). */
    public ArrayList<Integer> getPositionDealIds(int notification, String json) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (DataItemDetail item : parse(json)) {
            ids.add(item.getInt("Id"));
        }
        return ids;
    }

    public DataItemDetail findPositionDetail(int id) {
        return find(positionList, id);
    }

    /** A stop (stop-loss / take-profit) is set on a position or a pending order of that id. */
    public DataItemDetail findStopDetail(int id) {
        DataItemDetail item = find(positionList, id);
        return item != null ? item : find(orderList, id);
    }

    // ---- deals and profits ----

    public void loadDealList(String json) {
        fill(dealList, json);
    }

    public void addDeal(DataItemDetail deal) {
        if (deal != null) {
            dealList.addItem(deal);
        }
    }

    /** Today's deals from position start up to (not including) end. */
    public DataItemResult getTradeItems(int start, int end) {
        DataItemResult result = new DataItemResult();
        List<DataItemDetail> items = dealList.getDataList();
        for (int i = Math.max(0, start); i < Math.min(end, items.size()); i++) {
            result.addItem(items.get(i));
        }
        return result;
    }

    public void loadProfitList(String json) {
        fill(profitList, json);
    }

    /** Adds the profit of the reply and returns it (null when the reply holds none). */
    public DataItemDetail addProfit(String json) {
        List<DataItemDetail> items = parse(json);
        for (DataItemDetail item : items) {
            profitList.addItem(item);
        }
        return items.isEmpty() ? null : items.get(0);
    }

    // ---- pending orders ----

    public void loadOrderList(String json) {
        fill(orderList, json);
    }

    public void updateOrder(String json) {
        replace(orderList, json);
    }

    public void addOrder(String json) {
        add(orderList, json);
    }

    public void removeOrder(int id) {
        remove(orderList, id);
    }

    /** An order placed online: updates it where it is listed, else lists it. */
    public void updateOnlineOrder(String json) {
        for (DataItemDetail item : parse(json)) {
            if (!replaceItem(orderList, item)) {
                orderList.addItem(item);
            }
        }
    }

    public DataItemDetail findOrderDetail(int id) {
        return find(orderList, id);
    }

    // ---- account ----

    public void loadAccountInfo(String json) {
        List<DataItemDetail> items = parse(json);
        if (!items.isEmpty()) {
            currentItem = items.get(0);
        }
    }

    public synchronized void updateMargin(int codeId) {
        marginUpdates.add(codeId);
    }

    // ---- symbols ----

    /** The symbols of one group: stored by CodeId, and the group's CodeIds remembered. */
    public void setSymbolList(int group, String json) {
        ArrayList<Integer> codes = new ArrayList<>();
        for (DataItemDetail item : parse(json)) {
            QuoteDataManager.getInstance().itemCache.put(item.getInt("CodeId") + "", item);
            codes.add(item.getInt("CodeId"));
        }
        synchronized (this) {
            symbolGroups.put(group, codes);
        }
    }

    public void loadAllSymbols(String json) {
        for (DataItemDetail item : parse(json)) {
            QuoteDataManager.getInstance().itemCache.put(item.getInt("CodeId") + "", item);
        }
    }

    /** Called once all symbols are in: marks every stored symbol's group as loaded. */
    public void onAllSymbolsLoaded() {
        for (DataItemDetail item : QuoteDataManager.getInstance().itemCache.values()) {
            setLoaded("" + item.getInt("Zone"), true);
        }
    }

    /** Writes the reply's fields into the stored symbol (stored anew when unknown); returns it. */
    public DataItemDetail updateSymbol(int codeId, JSONObject json) {
        DataItemDetail item = QuoteDataManager.getInstance().itemCache.get(codeId + "");
        if (item == null) {
            item = new DataItemDetail();
            QuoteDataManager.getInstance().itemCache.put(codeId + "", item);
        }
        fillDetail(item, json);
        return item;
    }

    /** Writes the reply's quote fields into the stored symbol; null when no such symbol is stored. */
    public DataItemDetail updateSymbolData(int codeId, JSONObject json) {
        DataItemDetail item = QuoteDataManager.getInstance().itemCache.get(codeId + "");
        if (item != null) {
            fillDetail(item, json);
        }
        return item;
    }

    /** After the quote server reconnects, the stored quotes are dropped until they come again. */
    public void resetQuoteData() {
        QuoteDataManager.getInstance().itemCache.clear();
        synchronized (this) {
            symbolGroups.clear();
        }
    }

    // ---- helpers ----

    private static void fill(DataItemResult result, String json) {
        List<DataItemDetail> items = parse(json);
        synchronized (result) {
            result.clear();
            for (DataItemDetail item : items) {
                result.addItem(item);
            }
        }
    }

    private static void add(DataItemResult result, String json) {
        for (DataItemDetail item : parse(json)) {
            result.addItem(item);
        }
    }

    private static void replace(DataItemResult result, String json) {
        for (DataItemDetail item : parse(json)) {
            replaceItem(result, item);
        }
    }

    private static boolean replaceItem(DataItemResult result, DataItemDetail item) {
        synchronized (result) {
            List<DataItemDetail> list = result.getDataList();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getInt("Id") == item.getInt("Id")) {
                    list.set(i, item);
                    return true;
                }
            }
        }
        return false;
    }

    private static void remove(DataItemResult result, int id) {
        synchronized (result) {
            List<DataItemDetail> list = result.getDataList();
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getInt("Id") == id) {
                    list.remove(i);
                }
            }
        }
    }

    private static DataItemDetail find(DataItemResult result, int id) {
        synchronized (result) {
            for (DataItemDetail item : result.getDataList()) {
                if (item.getInt("Id") == id) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The JSON reply as details: an array gives one per element, an object gives one. */
    private static List<DataItemDetail> parse(String json) {
        List<DataItemDetail> items = new ArrayList<>();
        if (json == null) {
            return items;
        }
        try {
            String text = json.trim();
            if (text.startsWith("[")) {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    if (object != null) {
                        DataItemDetail item = new DataItemDetail();
                        fillDetail(item, object);
                        items.add(item);
                    }
                }
            } else if (text.startsWith("{")) {
                DataItemDetail item = new DataItemDetail();
                fillDetail(item, new JSONObject(text));
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    private static void fillDetail(DataItemDetail item, JSONObject json) {
        code.ie.StatisticsParticipant.JsonUtil.fillDetail(item, json);
    }
}
