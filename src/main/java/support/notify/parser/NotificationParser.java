package support.notify.parser;

import com.base.libs.DataItemDetail;

import org.json.JSONObject;

import java.util.Iterator;

/** Copies the fields of a push notification's payload into an item. */
public class NotificationParser {

  public static void parse(DataItemDetail item, JSONObject payload) {
    if (item == null || payload == null) return;
    Iterator<String> keys = payload.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      item.setStringValue(key, payload.optString(key));
    }
  }
}
