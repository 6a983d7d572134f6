/*
 * Receives each frame of a ValueAnimator for one fixed View. Android calls onAnimationUpdate once
 * per frame, on the thread that started the animator.
 */
package romantic.talent.president.along;

import android.animation.ValueAnimator;
import android.view.View;

import com.s.ma;
import com.s.s;

class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;

    static {
        s.O0000oO0(1873, ViewUpdateListener.class);
        ma.O0000oO0_1873_20(ViewUpdateListener.class);
    }

    ViewUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public native void onAnimationUpdate(ValueAnimator animation);
}
