package rifle.session.they.political;

import com.google.gson.JsonObject;

import java.util.List;

import pack.criteria.pause.able.BaseResponse;

/**
 * The deposit channels of a pay type: each channel (Data.PayMap) with its id, name, amount range,
 * description and extra flags. Gson fills the public fields by name.
 */
public class SickThese extends BaseResponse {

    public Data data;

    public static class Data {

        public List<PayMap> payMap;

        public static class PayMap {
            public int id;
            public String name = "";
            public String minAmount = "";
            public String maxAmount = "";
            public String desc = "";
            public JsonObject extra;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMinAmount() {
                return minAmount;
            }

            public String getMaxAmount() {
                return maxAmount;
            }

            public String getDesc() {
                return desc == null ? "" : desc;
            }

            public JsonObject getExtra() {
                return extra;
            }
        }
    }
}
