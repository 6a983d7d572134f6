/*
 * Fragment built on OrderListFragment. Its static factory kg, onCreate, view-data setup and RxBus
 * registration are all overridden with native methods. BundleConsumer in this package holds a
 * reference to it.
 */
package wonder.into.criticize.CarTouch;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


public class RxBusFragment extends freedom.exist.WoundMale.CarTouch.OrderListFragment {
    static {
        s.O0000oO0(2065, RxBusFragment.class);
        ma.O0000oO0_2065_60(RxBusFragment.class);
    }

    public static native RxBusFragment kg();

    @Override
    public native void initViewData();

    @Override
    public native void onCreate(Bundle bundle);

    @Override
    public native void oo0000o0();

    @Override
    public native void registerRxBus();
}
