/*
 * Receives item clicks, refreshes, selections, error messages and cancellation for one
 * DetailActivity, stored in a final field at construction, and hands each event to a native
 * method.
 */
package freedom.somewhere.CarTouch.StatisticsParticipant;

import com.s.s;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;

/**
 * 操作监听实现类
 */
class DetailLoadListener implements moral.participant.ObleTro.CarTouch.ObleTro_2.ObleTro_3 {
    final DetailActivity owner;

    static {
        // 初始化本地方法
        s.O0000oO0(404, DetailLoadListener.class);
        NativeClassHooks.initDetailLoadListener(DetailLoadListener.class);
    }

    DetailLoadListener(DetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public native void onItemClick(DataItemDetail itemDetail);

    @Override
    public native void onRefresh();

    @Override
    public native void onItemSelected(DataItemDetail itemDetail);

    @Override
    public native void onError(String errMsg);

    @Override
    public native void onCancel();
}
