/*
 * Reports whether text parses as a JSON object or array, using org.json to do the parsing.
 */
package text.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers. */
public class JsonUtil {

  public static class Checker {

    /** Whether the text is a JSON object or array. */
    public static boolean isJson(String text) {
      if (text == null) return false;
      // Trimming lets leading or trailing whitespace pass the check.
      String t = text.trim();
      try {
        if (t.startsWith("{")) {
          new JSONObject(t);
          return true;
        }
        if (t.startsWith("[")) {
          new JSONArray(t);
          return true;
        }
      } catch (JSONException e) {
        return false;
      }
      // Text starting with neither bracket gives false, even a valid JSON number or string.
      return false;
    }
  }
}
