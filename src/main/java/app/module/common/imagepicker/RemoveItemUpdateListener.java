/*
 * Per-frame ValueAnimator callback holding the picker view, an index and a raw List, all fixed at
 * construction. The constructor takes view, index, list, the reverse of AddItemUpdateListener's
 * list-then-index order.
 */
package app.module.common.imagepicker;

import android.animation.ValueAnimator;

import com.s.ma;
import com.s.s;

import java.util.List;

class RemoveItemUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ImagePickerView confident;
    final int index;
    final List list;

    static {
        s.O0000oO0(673, RemoveItemUpdateListener.class);
        ma.O0000oO0_673_20(RemoveItemUpdateListener.class);
    }

    RemoveItemUpdateListener(ImagePickerView confident, int index, List list) {
        this.confident = confident;
        this.index = index;
        this.list = list;
    }

    @Override
    public native void onAnimationUpdate(ValueAnimator animator);
}
