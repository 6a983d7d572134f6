/*
 * Tab fragment for the record pager whose lifecycle hooks, layout id, page lookup and data loading
 * are all native methods, with Java declaring only the state they share. RecordButtonListener,
 * RecordFragmentCreator, RecordPageChangeListener and RecordPagerTask each hold a final reference
 * to one instance. The public fields hold the title view, helper objects, page map, selection and
 * three data sets.
 */
package freedom.somewhere.ObleTro;

import com.s.ma;
import com.s.s;

import android.widget.TextView;

import com.base.libs.DataItemResult;
import com.base.libs.PushMsgTabFragment;

import fitness.fall.correspondent.HostActivity;

import java.util.HashMap;

import moral.fighting.heart.giant.PageController;

import project.insist.YouPowder.DesignBone;

public class RecordPagerFragment extends PushMsgTabFragment {
    public TextView titleView;

    public DesignBone fragmentHelper;
    public HostActivity hostActivity;
    public PageController pageController;
    public wonder.into.laugh.ObleTro.PagerHost pagerHost;
    public String TAG = "FreshEngine";

    // 选中的分页
    public romantic.fourth.WoundMale.CarTouch.TabPage currentPage = null;
    /**
     * Pages keyed by string; oOoo0o takes a string plus a create flag and returns a page of this
     * same type.
     */
    public HashMap<String, romantic.fourth.WoundMale.CarTouch.TabPage> pageMap;

    public int selectedIndex = 0; // 默认选择的分页

    public String periodKey = "1"; // 默认的分页key
    public DataItemResult itemResult;
    public DataItemResult orderData;
    public DataItemResult historyData;
    // 注册本类的 native 方法
    static {
        s.O0000oO0(400, RecordPagerFragment.class);
        ma.O0000oO0_400_130(RecordPagerFragment.class);
    }

    private native void O0ooo0();

    @Override
    public native void registerRxBus();

    @Override
    public native void initViewData();

    @Override
    public native void initLayoutView();

    private native void ooOO0o0O();

    /**
     * Static factory taking a String first argument; the instance method of the same name takes an
     * int there instead, and that parameter type is what tells the two apart.
     */
    public static native RecordPagerFragment o000oOO0(String index, DataItemResult orderData, DataItemResult historyData);

    @Override
    public native int getLayoutId();

    @Override
    public native void onDestroy();

    public native void Ooo0OoO(int index);

    private native void oo0Oo0o(String index, DataItemResult orderData, DataItemResult historyData);

    public native void o000oOO0(int index, DataItemResult items, DataItemResult historyData);

    public native romantic.fourth.WoundMale.CarTouch.TabPage oOoo0o(String strText, boolean bCreateIfNotExist);
}
