package pack.simple.actor.six;

import android.util.SparseArray;

import com.s.NativeClassHooks;
import com.s.NativeRegistrar;

public class SparseLabelConfig extends stake.owe.ObleTro.CarTouch.ObleTro_2 {

    /**
     * Maps integer keys to label text; a key with no entry has no label.
     */
    public SparseArray<String> labels;

    public native void oo0Oo0o(final SparseArray<String> labels);

    public native SparseArray<String> o00Ooooo();
    static {
        NativeRegistrar.O0000oO0(1223, SparseLabelConfig.class);
        NativeClassHooks.O0000oO0_1223_30(SparseLabelConfig.class);
    }
}
