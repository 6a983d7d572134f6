package project.frequently.majority;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import org.json.JSONArray;

/**
 * Local data of the task centre, used when no data comes from the server: two empty details
 * and results left as they are handed in.
 */
public class LocalDataProvider {

    public static DataItemDetail firstDetail() {
        return new DataItemDetail();
    }

    public static DataItemDetail secondDetail() {
        return new DataItemDetail();
    }

    public static void fillResult(DataItemResult result, JSONArray array) {
    }

    public static void fillDataSecond(DataItemResult result) {
    }

    public static void fillDataThird(DataItemResult result) {
    }

    public static void fillResultSecond(DataItemResult result) {
    }
}
