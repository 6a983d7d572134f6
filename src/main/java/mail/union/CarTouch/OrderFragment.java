package mail.union.CarTouch;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Order fragment that overrides the base order fragment's creation, view setup and event-bus
 * registration.
 */
public class OrderFragment extends freedom.exist.WoundMale.CarTouch.BaseOrderFragment {

    // Binds the native implementations of this class.
    static {
        NativeLoader.registerNatives(857, OrderFragment.class);
        NativeClassHooks.prepareClass857_60(OrderFragment.class);
    }

    /**
     * Static method returning an OrderFragment.
     */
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
