/*
 * Static native helpers with no instance state. They fill a DataItemDetail, a DataItemResult or a
 * list of DataItemDetail from a JSONObject or an untyped object. Two further checks take a String
 * and return a boolean. The static block runs once on class load, before any helper can be called.
 */
package code.ie.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import java.util.List;

import org.json.JSONObject;

public class DataParser {
    static {
        s.O0000oO0(22, DataParser.class);
        ma.O0000oO0_22_70(DataParser.class);
    }

    public static native boolean OOOooo0(String str);

    public static native void o000oOO0(DataItemDetail data, JSONObject json);

    public static native void o000oOO0(DataItemResult result, Object data);

    public static native void o000oOO0(List<DataItemDetail> detail, Object object);

    public static native boolean oOoo0o(String str);

    public static native void oo0Oo0o(DataItemDetail data, JSONObject json);

    public static native void oo0Oo0o(DataItemResult result, Object data);
}
