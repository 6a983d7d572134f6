package romantic.member.WoundMale.ObleTro;

import com.base.libs.DataItemResult;
import com.s.ma;
import com.s.s;

/**
 * A Runnable pairing one CarTouch_2 task, together with the adapter, handler and group it
 * captured, with a DataItemResult, so the native run has both at hand.
 */
class WoundMale implements Runnable {
    final CarTouch_2 parentTask;
    final DataItemResult result;

    static {
        s.O0000oO0(1837, WoundMale.class);
        ma.O0000oO0_1837_20(WoundMale.class);
    }

    WoundMale(CarTouch_2 parentTask, DataItemResult result) {
        this.parentTask = parentTask;
        this.result = result;
    }

    @Override
    public native void run();

}
