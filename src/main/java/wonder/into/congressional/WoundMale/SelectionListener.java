package wonder.into.congressional.WoundMale;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import project.frequently.CarTouch.OptionPicker;

/**
 * Both picker callbacks receive an index and are handled natively.
 */
class SelectionListener implements OptionPicker.Listener {
    final StatisticsFragment owner;

    static {
        // Registration runs at class load, before either callback fires.
        NativeLoader.O0000oO0(2034, SelectionListener.class);
        NativeClassHooks.O0000oO0_2034_30(SelectionListener.class);
    }

    SelectionListener(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void o0oo00o(int index);

    @Override
    public native void oooO00oO(int index);
}
