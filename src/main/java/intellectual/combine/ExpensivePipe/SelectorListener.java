/*
 * Receives ValueSelector callbacks for the bottom-sheet activity; both callbacks take an int named
 * mColor and are native, reaching the screen through the stored activity.
 */
package intellectual.combine.ExpensivePipe;

import com.s.ma;

import com.s.s;


import project.frequently.CarTouch.ValueSelector;

class SelectorListener implements ValueSelector.Listener {
    final BottomSheetActivity activity;

    static {
        // Registers the native method implementations of this class.
        s.O0000oO0(633, SelectorListener.class);
        ma.O0000oO0_633_30(SelectorListener.class);
    }

    SelectorListener(BottomSheetActivity activity) {
        this.activity = activity;
    }

    @Override // project.frequently.CarTouch.ValueSelector.Listener
    public native void oooO00oO(int mColor);

    @Override // project.frequently.CarTouch.ValueSelector.Listener
    public native void o0oo00o(int mColor);
}
