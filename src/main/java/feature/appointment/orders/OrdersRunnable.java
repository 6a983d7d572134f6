package feature.appointment.orders;

import com.s.NativeClassHooks;
import com.shield.NativeRegistry;

/**
 * Runnable that holds the orders fragment, so a pending post keeps that fragment alive.
 */
class OrdersRunnable implements Runnable {
    final MultiOrdersFragment fragment;

    OrdersRunnable(MultiOrdersFragment multiOrdersFragment) {
        this.fragment = multiOrdersFragment;
    }

    @Override
    public native void run();

    static {
        // Registration for the native run, done at class load.
        NativeRegistry.O0000oO0(1468, OrdersRunnable.class);
        NativeClassHooks.O0000oO0_1468_20(OrdersRunnable.class);
    }
}
