/*
 * Listens for the end of an Animator on behalf of one ScrollRefreshLayout. Every other callback
 * keeps AnimatorListenerAdapter's empty default.
 */
package romantic.talent.president.along;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.s.ma;
import com.s.s;

class AnimationEndListener extends AnimatorListenerAdapter {
    final ScrollRefreshLayout cooking;

    static {
        s.O0000oO0(1872, AnimationEndListener.class);
        ma.O0000oO0_1872_20(AnimationEndListener.class);
    }

    AnimationEndListener(ScrollRefreshLayout cooking) {
        this.cooking = cooking;
    }

    /**
     * Android also calls onAnimationEnd after cancel(), so this runs whether the animation
     * finished or was cancelled.
     */
    @Override
    public native void onAnimationEnd(Animator animation);
}
