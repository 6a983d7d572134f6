package fitness.flower.WoundMale.CarTouch;

import code.ie.StatisticsParticipant.JsonUtil;
import com.base.libs.DataItemResult;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Overnight (stay) positions as the trade server's 2006/2007 replies deliver them. */
public class PositionStayManager {

    private static final PositionStayManager INSTANCE = new PositionStayManager();

    public static PositionStayManager getInstance() {
        return INSTANCE;
    }

    /** The overnight positions of the latest reply. */
    public final DataItemResult itemResult = new DataItemResult();

    /** Replaces the list with the reply's array. */
    public void loadData(String json) {
        DataItemResult parsed = new DataItemResult();
        try {
            JsonUtil.fillResult(parsed, new JSONArray(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        synchronized (itemResult) {
            itemResult.clear();
            itemResult.appendItems(parsed);
        }
    }

    /** The "Id"s of the reply's items (an array of objects). */
    public ArrayList<Integer> getItemIds(int notification, String json) {
        ArrayList<Integer> ids = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    ids.add(object.optInt("Id"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ids;
    }
}
