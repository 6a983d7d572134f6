/*
 * An Interpolator whose getInterpolation mapping is native. Its package-private constructor lets
 * only classes in this package create one.
 */
package intellectual.ally.religion.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.animation.Interpolator;


class DragInterpolator extends Object implements Interpolator {
    static {
        s.O0000oO0(580, DragInterpolator.class);
        ma.O0000oO0_580_20(DragInterpolator.class);
    }

    DragInterpolator() {
    }

    @Override
    public native float getInterpolation(float input);
}
