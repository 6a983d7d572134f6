/*
 * Per-frame ValueAnimator callback with a native body, bound for its lifetime to the one
 * ImagePickerView passed to its constructor.
 */
package app.module.common.imagepicker;

import android.animation.ValueAnimator;

import com.s.ma;
import com.s.s;

class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ImagePickerView confident;

    static {
        s.O0000oO0(674, ExpandUpdateListener.class);
        ma.O0000oO0_674_20(ExpandUpdateListener.class);
    }

    ExpandUpdateListener(ImagePickerView confident) {
        this.confident = confident;
    }

    @Override
    public native void onAnimationUpdate(ValueAnimator animation);
}
