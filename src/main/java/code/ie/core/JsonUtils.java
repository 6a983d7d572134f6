package code.ie.core;

import android.text.TextUtils;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import code.ie.StatisticsParticipant.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The JSON helpers of {@link JsonUtil} under another name, plus the empty-text check the ad code
 * uses before parsing.
 */
public class JsonUtils {

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static void fillDetail(DataItemDetail detail, JSONObject json) {
        JsonUtil.fillDetail(detail, json);
    }

    public static void fillResult(DataItemResult result, JSONArray array) {
        JsonUtil.fillResult(result, array);
    }
}
