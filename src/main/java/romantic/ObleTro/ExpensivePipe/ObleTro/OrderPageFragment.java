/*
 * An OrderListFragment subclass whose view data setup, RxBus registration and one further override
 * are native. It is created through a static factory that takes two ints.
 */
package romantic.ObleTro.ExpensivePipe.ObleTro;

import com.s.ma;
import com.s.s;

public class OrderPageFragment extends freedom.exist.WoundMale.CarTouch.OrderListFragment {
    // binds this class's native method implementations
    static {
        s.O0000oO0(1773, OrderPageFragment.class);
        ma.O0000oO0_1773_50(OrderPageFragment.class);
    }

    /**
     * Static native factory taking two int arguments and returning an OrderPageFragment.
     */
    public static native OrderPageFragment oOOOOoo(int watchlistId, int accountType);

    @Override
    public native void initViewData();

    @Override
    public native void oo0000o0();

    @Override
    public native void registerRxBus();
}
