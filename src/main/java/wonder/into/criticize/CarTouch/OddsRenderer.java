/*
 * Detail renderer for one item that fills LinearLayouts using JSON arrays and item-detail fields,
 * tracking night-mode, loaded, expanded and refreshing state in fields. The constructor stores the
 * context, item id and type, and reads an enabled flag and a cached DataItemDetail for that id
 * from the DataManager singleton. It then creates empty detail and result holders and runs native
 * setup. The overloaded helpers take a layout with title and value strings, optionally an index or
 * a flag. Each returns nothing or the TextView it creates, and all their bodies are native.
 */
package wonder.into.criticize.CarTouch;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class OddsRenderer extends romantic.fourth.ObleTro.CarTouch.BaseDetailRenderer {
    /**
     * Static, so one map is shared by every renderer instance in the process.
     */
    public static HashMap<String, Boolean> stateMap;
    public JSONArray dataArray;
    public JSONArray listArray;
    public DataItemDetail itemDetail;
    public boolean isNight;
    public String TAG = "OddsYesterday";
    public boolean dataLoaded = false;
    public boolean configEnabled = false;
    public boolean expanded = false;
    public boolean refreshing = false;
    public String currentKey = "";
    public int itemId;
    public Context context;
    public int type;
    public DataItemDetail detail;
    public DataItemResult result;
    public DataItemDetail cachedDetail;

    static {
        s.O0000oO0(2066, OddsRenderer.class);
        ma.O0000oO0_2066_280(OddsRenderer.class);
    }

    public OddsRenderer(Context context, int itemId, int type) {
        this.itemId = itemId;
        this.context = context;
        this.type = type;
        // Copied once at construction; later changes in DataManager do not reach this instance's
        // field.
        this.configEnabled = fitness.flower.educational.CarTouch.DataManager.getInstance().isEnabled();
        this.detail = new DataItemDetail();
        this.result = new DataItemResult();
        // Looked up by itemId, so the id must already be assigned, as it is at the top of the
        // constructor.
        this.cachedDetail = fitness.flower.educational.CarTouch.DataManager.getInstance().getDetail(this.itemId);
        // Runs last, so the native setup sees every field above already set.
        o0o000();
    }

    private native String O00O0O00(String text);

    private native String OO0OOOo(JSONArray array);

    private native boolean kj();

    private native TextView o000oOO0(LinearLayout layout, String title, String value, String extra);

    private native String o000oOO0(JSONArray array);

    private native void o000oOO0(LinearLayout layout, int index, String title, String value);

    private native void o000oOO0(LinearLayout layout, int index, String title, String value, boolean flag);

    private native void o000oOO0(LinearLayout layout, String title, String value);

    private native void o000oOO0(LinearLayout layout, String title, String value, boolean flag);

    private native void o0o000();

    private native String oO0O0Ooo(String text);

    private native void oO0OoOoO();

    private native String oOO0OOo(String text);

    private native String oOoo0o(JSONObject json);

    private native String oOoooo0(String text);

    private native String oo0Oo0o(String text, int index);

    public native void O00oooOo(LinearLayout layout);

    public native void OO0OOOo(LinearLayout layout);

    public native void OOOooo0(LinearLayout layout);

    public native boolean kh();

    public native void ki();

    public native void o00O000o(LinearLayout layout);

    public native void o0OOo0Oo(LinearLayout layout);

    public native void oOoo0o(LinearLayout layout);

    public native void oo00O00O(boolean night);

    public native String oo0Oo0o(boolean flag, String text);

    public native void oooOOooO(LinearLayout layout);
}
