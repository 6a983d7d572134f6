/*
 * Abstract container that pairs a list of string labels with a list of items of type T. It also
 * holds drawing parameters: offsets, radius, start and sweep angles, stroke width, selected index
 * and animation progress. Three constructors store both lists and then call the native init. The
 * no-argument one only creates empty lists.
 */
package stake.hi.CarTouch;

import com.s.ma;

import com.s.s;


import java.util.ArrayList;
import java.util.List;

public abstract  class ObleTro_2<T extends potentially.incorporate.crash.ObleTro.ObleTro_2<? extends toe.CarTouch.ExpensivePipe.WoundMale.ObleTro_2>> {
    static {
        s.O0000oO0(1925, ObleTro_2.class);
        ma.O0000oO0_1925_290(ObleTro_2.class);
    }
    public List<String> labels;
    public float offsetX = 0, offsetY = 0;
    public float radius = 0;
    public List<T> items;
    public float startAngle = 0.0f;
    public float sweepAngle = 0.0f;
    public float strokeWidth = 0.0f;
    /**
     * All the numeric parameters start at 0, so a new instance has no offset, no radius, zero
     * angles and no progress until they are set.
     */
    public int selectedIndex = 0;
    public float animProgress = 0.0f;

    /**
     * Unlike the other constructors, this one never calls init. Any setup that init does must be
     * started by calling init directly.
     */
    public ObleTro_2() {
        labels = new ArrayList<>();
        items = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes the caller makes
     * show up here. The item list starts empty.
     */
    public ObleTro_2(List<String> labels) {
        this.labels = labels;
        items = new ArrayList<>();
        init();
    }

    /**
     * The array is not stored as is. labels holds whatever list oooOOooO returns for it.
     */
    public ObleTro_2(String[] labels, List<T> items) {
        this.labels = oooOOooO(labels);
        this.items = items;
        init();
    }

    public ObleTro_2(List<String> labels, List<T> items) {
        this.labels = labels;
        this.items = items;
        init();
    }

    private native List<String> oooOOooO(String[] labels);

    public native void o0oo0OO0(String label);

    public native T o0oo00O(int index);

    public native void o0o00000(int fromPosition, int toPosition);

    private native void o000oOO0(T e1, T e2);

    public native T o00oOoo(String label, boolean ignoreCase);

    public native toe.CarTouch.ExpensivePipe.WoundMale.ObleTro_2 o000oOO0(bury.ObleTro.CarTouch_2 e);
    /**
     * The o000oOO0 overloads differ by argument: a bury.ObleTro.CarTouch_2 yields an entry, a
     * single item yields an int, and a list with a label and a flag yields an int.
     */
    public native int o000oOO0(T item);

    public native int o000oOO0(List<T> items, String label, boolean autoRecalculate);

    private native void ha();

    public native void init();

    public native float bv();

    public native float bw();
    private native void hb();
    public native void hc();

    public native int hd();

    public native int hf();

    public native T hj();
    public native List<String> hg();

    public native List<T> hh();

    public native int hi();
    public native T hk();

    public native float he();

    public native float OO0OOOo(partner.medium.CarTouch.ObleTro.ObleTro_2.ObleTro_3 e);
    public native float oOoo0o(partner.medium.CarTouch.ObleTro.ObleTro_2.ObleTro_3 e);
}
