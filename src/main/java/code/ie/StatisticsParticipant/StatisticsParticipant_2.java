package code.ie.StatisticsParticipant;

import com.base.libs.DataItemResult;

import org.json.JSONArray;

/**
 * The JSON helpers of {@link JsonUtil} under other names: oOoo0o checks that a reply is JSON,
 * o000oOO0 fills a result from a JSON array.
 */
public class StatisticsParticipant_2 {

    public static boolean oOoo0o(String text) {
        return JsonUtil.isValidJson(text);
    }

    public static void o000oOO0(DataItemResult result, JSONArray array) {
        JsonUtil.fillResult(result, array);
    }
}
