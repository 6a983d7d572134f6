/*
 * Detail screen built on BaseDetailActivity. Its overridden hooks are all native: activity
 * parameters, immersion bar, data and layout setup, view data, bus registration, item change and
 * click, loading, load completion and destroy. The listener classes in this package each keep a
 * final reference to a DetailActivity for their native callbacks.
 */
package freedom.somewhere.CarTouch.StatisticsParticipant;

import com.s.s;

import android.os.Bundle;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;

public class DetailActivity extends mail.union.rice.StatisticsParticipant.BaseDetailActivity {

    /**
     * These three dialog fields are public and never set in Java, so they stay null until native
     * code assigns them.
     */
    public romantic.StatisticsParticipant.CarTouch.ShareDialog shareDialog;
    public fitness.him.StatisticsParticipant.WoundMale.BottomCommonResultFailDialog mBottomCommonResultFailDialog;
    public intellectual.council.wound.StatisticsParticipant.BottomDialog bottomDialog;

    static {
        // 初始化本地方法
        s.O0000oO0(409, DetailActivity.class);
        NativeClassHooks.initDetailActivity(DetailActivity.class);
    }


    @Override
    public native void setActivityParam();


    @Override
    public native void initImmersionBar();

    /**
     * 创建分享所需的参数
     *
     * @return
     */
    private native Bundle createBundle();


    @Override
    public native void initData();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();


    @Override
    public native void registerRxBus();

    @Override
    public native void onItemChanged(DataItemDetail value);

    @Override
    public native void onItemClicked(DataItemDetail value);


    @Override
    public native void loadData();

    @Override
    public native void onDataLoaded(DataItemDetail dataItemDetail);


    @Override
    public native void onDestroy();


}
