/*
 * Runnable that shows an order tip for one data item on the given activity, then sets the global
 * GTConfig mHasTrade flag to true.
 */
package ActionObject.DisciplineMinister.WineTap.ResortGod;

import com.base.act.BaseActivity;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;

class BrushLetter implements Runnable {
    final DataItemDetail detail;
    final NegotiateAdd negotiateAdd;
    final BaseActivity activity;

    BrushLetter(NegotiateAdd negotiateAdd, BaseActivity baseActivity, DataItemDetail dataItemDetail) {
        this.negotiateAdd = negotiateAdd;
        this.activity = baseActivity;
        this.detail = dataItemDetail;
    }

    @Override
    public void run() {
        this.activity.showOrderTips(this.activity, this.detail);
        // The flag is set only after showOrderTips returns; if that call throws, mHasTrade is left
        // unchanged.
        GTConfig.instance().mHasTrade = true;
    }
}
