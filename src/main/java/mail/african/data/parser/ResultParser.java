/*
 * Static helpers over JSON text, all native: a private step returns a JSONObject, and the public
 * ones return a DataItemResult sized by dataSize or an int for a field.
 */
package mail.african.data.parser;

import com.s.ma;

import com.base.libs.DataItemResult;
import com.s.s;

import org.json.JSONObject;

public class ResultParser {
    static {
        s.O0000oO0(737, ResultParser.class);
        ma.O0000oO0_737_30(ResultParser.class);
    }

    native private static JSONObject parseJson(String json);

    native public static DataItemResult getDataItem(String json, int dataSize);

    native public static int getInt(String field);
}
