/*
 * Runnable holding one MultiOrdersFragment, whose native run acts on that fragment when posted.
 */
package feature.appointment.orders;

import com.s.ma;

import com.s.s;


class OrdersRunnable implements Runnable {
    final MultiOrdersFragment fragment;

    OrdersRunnable(MultiOrdersFragment multiOrdersFragment) {
        this.fragment = multiOrdersFragment;
    }

    @Override
    public native void run();

    static {
        // Runs once when the class loads, before run can execute.
        s.O0000oO0(1468, OrdersRunnable.class);
        ma.O0000oO0_1468_20(OrdersRunnable.class);
    }
}
