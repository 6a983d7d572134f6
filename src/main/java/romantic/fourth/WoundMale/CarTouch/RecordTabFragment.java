/*
 * Tab fragment on PushMsgTabFragment that owns a list view, a RecordListAdapter with its
 * LinearLayoutManager, a container, a title and a DataItemResult. Creation, layout setup, data
 * loading and status updates are native.
 */
package romantic.fourth.WoundMale.CarTouch;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.libs.DataItemResult;
import com.base.libs.PushMsgTabFragment;

import fitness.fall.correspondent.HostTabActivity;

import pack.regular.WoundMale.RecordListAdapter;

import team.damage.lap.StopWithout;

public class RecordTabFragment extends PushMsgTabFragment {
    /**
     * Paging values are kept as strings rather than ints, and both start at "1".
     */
    public String pageNo = "1";
    public String pageSize = "1";
    /**
     * final with a constant initializer, so every instance carries the same tag.
     */
    public final String sourceTag = "IdeaAngle";

    /**
     * Held as a field, so the fragment keeps this activity reachable for as long as the fragment
     * itself is reachable.
     */
    public HostTabActivity healthyActivity;

    public DataItemResult resultData;
    public LinearLayout container;
    public TextView titleView;
    public StopWithout mListView;
    public RecordListAdapter statisticsHost;
    public LinearLayoutManager linearLayoutManager;

    // binds the native implementations of this class
    static {
        s.O0000oO0(1820, RecordTabFragment.class);
        ma.O0000oO0_1820_80(RecordTabFragment.class);
    }

    /**
     * Static, so it can be called before any instance exists. Its four parameters mirror the
     * pageNo, pageSize, resultData and healthyActivity fields.
     */
    public native static RecordTabFragment o000oOO0(String pageNo, String pageSize, DataItemResult resultData, HostTabActivity activity);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native void OO0O0O0();

    /**
     * Takes a status string together with a result set.
     */
    public native void oooOOooO(String status, DataItemResult result);
}
