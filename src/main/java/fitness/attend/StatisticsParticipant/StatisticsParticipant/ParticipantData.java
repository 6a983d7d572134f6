/*
 * Loads one page of items. The constructor records the page index and size, creates empty result
 * and detail holders, reads two option switches from the OptionConfig singleton and then calls
 * initData. Later work runs in native methods that act on the public fields: building keys and
 * URLs, parsing JSON arrays and objects, resetting, and returning the DataItemResult.
 */
package fitness.attend.StatisticsParticipant.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import fitness.flower.educational.CarTouch.OptionConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import romantic.fourth.StatisticsParticipant.CarTouch.BaseDataLoader;

public class ParticipantData extends BaseDataLoader {
    public String TAG = "LiveAnymore";
    public DataItemResult resultBean;
    public DataItemDetail detailBean;
    public JSONArray detailArray;
    /**
     * Unlike detailBean, the constructor leaves this and detailArray null.
     */
    public DataItemDetail detail;
    public double rate = 0;
    public boolean flagA = false;
    /**
     * Both option flags are read once at construction, so a later change in OptionConfig does not
     * reach a loader that already exists.
     */
    public boolean hasOption = false;
    public boolean flagB = false;
    public boolean hasAdOption = false;
    public String label = "";
    public int pageIndex;
    public int pageSize;

    // Hooks this class up to its native method implementations.
    static {
        s.O0000oO0(86, ParticipantData.class);
        ma.O0000oO0_86_90(ParticipantData.class);
    }

    public ParticipantData(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        detailBean = new DataItemDetail();
        resultBean = new DataItemResult();
        hasOption = OptionConfig.getInstance().hasOption();
        hasAdOption = OptionConfig.getInstance().hasAdOption();
        // Runs last, after the page values, holders and option flags are set, so initData can see
        // all of them.
        initData();
    }

    private native void initData();

    public native DataItemResult getResult();

    public native String buildFlaggedKey(boolean flagged, String value);

    private native void reset();

    private native String buildKey(String value, int type);

    private native String buildUrl(String label);

    private native String parseArray(JSONArray arr);

    private native String parseObject(JSONObject obj);
}
