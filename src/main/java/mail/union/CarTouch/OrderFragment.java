/*
 * Fragment extending OrderListFragment. Creation, view data setup, RxBus registration and one
 * further inherited method are overridden as native methods. A static native method returns an
 * OrderFragment instance.
 */
package mail.union.CarTouch;

import com.s.ma;
import com.s.s;

import android.os.Bundle;


public class OrderFragment extends freedom.exist.WoundMale.CarTouch.OrderListFragment {

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(857, OrderFragment.class);
        ma.O0000oO0_857_60(OrderFragment.class);
    }

    public static native OrderFragment oOOOOoO0();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void initViewData();

    @Override
    public native void oo0000o0();

    @Override
    public native void registerRxBus();
}
