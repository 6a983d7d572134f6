/*
 * Relays each frame of a ValueAnimator to a native handler. It holds the picker view, a raw List
 * and an index, all fixed at construction and available on every update.
 */
package app.module.common.imagepicker;

import android.animation.ValueAnimator;

import com.s.ma;
import com.s.s;

import java.util.List;

class AddItemUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ImagePickerView confident;
    /**
     * Raw List type, so element types are not checked at compile time.
     */
    final List list;
    final int index;

    static {
        s.O0000oO0(672, AddItemUpdateListener.class);
        ma.O0000oO0_672_20(AddItemUpdateListener.class);
    }

    AddItemUpdateListener(ImagePickerView confident, List list, int index) {
        this.confident = confident;
        this.list = list;
        this.index = index;
    }

    @Override
    public native void onAnimationUpdate(ValueAnimator animator);
}
