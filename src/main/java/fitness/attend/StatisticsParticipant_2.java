package fitness.attend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parser of the finance calendar response: {"code":200, "ch_msg":[...]}, one entry per event.
 */
public class StatisticsParticipant_2 {

    /**
     * One calendar entry, kept as the JSON object it came as.
     */
    public static class CarTouch_2 {
        public JSONObject item;

        public CarTouch_2(JSONObject item) {
            this.item = item;
        }
    }

    /**
     * The entries of the response under key (ch_msg when key is null), or null when the response
     * is not a code 200 response with such a list.
     */
    public List<CarTouch_2> o000oOO0(String json, String key) {
        try {
            JSONObject responseObj = new JSONObject(json);
            if (responseObj.optInt("code") != 200) {
                return null;
            }
            JSONArray array = responseObj.optJSONArray(key == null ? "ch_msg" : key);
            if (array == null) {
                return null;
            }
            List<CarTouch_2> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    list.add(new CarTouch_2(item));
                }
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
