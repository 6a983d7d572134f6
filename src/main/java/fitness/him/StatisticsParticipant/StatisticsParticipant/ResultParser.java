/*
 * Holds native methods, two of which return a DataItemResult: one takes no argument, and oooOOooO
 * works from a JSONArray. Beside them sit three String getters and one method that returns a
 * JSONObject.
 */
package fitness.him.StatisticsParticipant.StatisticsParticipant;

import com.base.libs.DataItemResult;
import com.s.ma;
import com.s.s;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultParser {
    static {
        s.O0000oO0(246, ResultParser.class);
        ma.O0000oO0_246_70(ResultParser.class);
    }

    public native DataItemResult o0OO00();

    public native String o0o00Oo();

    public native String oOoOoo0();

    public native String ooOO0oO();

    public native JSONObject oo0OOo00();

    public native DataItemResult oooOOooO(JSONArray returnList);
}
