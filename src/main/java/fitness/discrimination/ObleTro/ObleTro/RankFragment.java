/*
 * Tab fragment built on PushMsgTabFragment that holds a DataItemResult, a RankAdapter, a
 * LinearLayoutManager, a StopWithout list view, a content layout and text views for total, score
 * and rank. Its layout id, view setup, data setup and creation are native overrides of the base
 * hooks. It is built through a static factory that takes the DataItemResult.
 */
package fitness.discrimination.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.libs.DataItemResult;
import com.base.libs.PushMsgTabFragment;

import team.damage.lap.StopWithout;

public class RankFragment extends PushMsgTabFragment {
    public LinearLayout contentLayout;
    public TextView tvTotal,tvScore,tvRank;
    public StopWithout mListView;
    public DataItemResult dataItem;
    public pack.regular.WoundMale.RankAdapter rankAdapter;
    public LinearLayoutManager linearLayoutManager;
    public final String TAG_NAME = "RankWipe";

    static {
        s.O0000oO0(174, RankFragment.class);
        ma.O0000oO0_174_90(RankFragment.class);
    }

    /**
     * Static factory: takes the DataItemResult and returns a RankFragment.
     */
    public static native RankFragment oooOOooO(DataItemResult dataItem);

    /**
     * Package-private and static, so other classes in this package, such as RankClickListener, can
     * reach it with the fragment as argument.
     */
    static native void access$13100(RankFragment fragment);

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native void OO0O0O0();

    private native void OO0OOO0();

    @Override
    public native void onCreate(Bundle savedInstanceState);

}
