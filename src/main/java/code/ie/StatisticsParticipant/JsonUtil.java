package code.ie.StatisticsParticipant;

import android.text.TextUtils;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/**
 * JSON helpers for server replies: checks that a reply is JSON, and copies JSON objects into
 * {@link DataItemDetail} records (each value as text; a nested object or array as its JSON text;
 * a JSON null is left out).
 */
public class JsonUtil {

    /**
     * True when text is a JSON object or array and nothing else.
     */
    public static boolean isValidJson(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            JSONTokener tokener = new JSONTokener(text);
            Object value = tokener.nextValue();
            if (!(value instanceof JSONObject) && !(value instanceof JSONArray)) {
                return false;
            }
            return tokener.nextClean() == 0;
        } catch (JSONException e) {
            return false;
        }
    }

    public static void fillDetail(DataItemDetail detail, JSONObject json) {
        if (detail == null || json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value == null || value == JSONObject.NULL) {
                continue;
            }
            detail.setStringValue(key, value.toString());
        }
    }

    /**
     * Adds one record per JSON object of array, in order; other elements are skipped.
     */
    public static void fillResult(DataItemResult result, JSONArray array) {
        if (result == null || array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json == null) {
                continue;
            }
            DataItemDetail detail = new DataItemDetail();
            fillDetail(detail, json);
            result.addItem(detail);
        }
    }
}
