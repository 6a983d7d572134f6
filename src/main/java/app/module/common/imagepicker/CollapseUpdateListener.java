/*
 * Receives each frame of a ValueAnimator and forwards it to a native handler whose only state is
 * the owning ImagePickerView, fixed at construction.
 */
package app.module.common.imagepicker;

import android.animation.ValueAnimator;

import com.s.ma;
import com.s.s;

class CollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ImagePickerView confident;

    static {
        s.O0000oO0(675, CollapseUpdateListener.class);
        ma.O0000oO0_675_20(CollapseUpdateListener.class);
    }

    CollapseUpdateListener(ImagePickerView confident) {
        this.confident = confident;
    }

    @Override
    public native void onAnimationUpdate(ValueAnimator animation);
}
