/*
 * OrderListFragment subclass that overrides the onCreate, view-data and RxBus registration steps.
 * Its static OoooOO0 returns an RxDataPage, and PageDataConsumer and PageInitConsumer each hold a
 * reference to such a page.
 */
package mail.union.elementary.cheap;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import freedom.exist.WoundMale.CarTouch.OrderListFragment;

public class RxDataPage extends OrderListFragment {
    public String TAG = "ProperProfession";

    static {
        s.O0000oO0(839, RxDataPage.class);
        ma.O0000oO0_839_60(RxDataPage.class);
    }

    public static native RxDataPage OoooOO0();

    @Override
    public native void onCreate(Bundle p0);

    @Override
    public native void initViewData();

    @Override
    public native void registerRxBus();

    @Override
    public native void oo0000o0();
}
