/*
 * Configuration class on ObleTro_2 holding a SparseArray of strings keyed by int, with one native
 * method that takes such an array and one that returns one.
 */
package pack.simple.actor.six;

import com.s.ma;

import com.s.s;

import android.util.SparseArray;


public class SparseLabelConfig extends stake.owe.ObleTro.CarTouch.ObleTro_2 {

    /**
     * Null until assigned; SparseArray maps int keys to values without boxing them.
     */
    public SparseArray<String> labels;

    public native void oo0Oo0o(final SparseArray<String> labels);

    public native SparseArray<String> o00Ooooo();
    static {
        s.O0000oO0(1223, SparseLabelConfig.class);
        ma.O0000oO0_1223_30(SparseLabelConfig.class);
    }
}
