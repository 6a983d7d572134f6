package app.module.common.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Supplies the animators to run on a given view.
 */
public interface AnimatorProvider {
    /**
     * Returns an array so several animators can be played together on the same target.
     */
    Animator[] createAnimators(View animationTarget);    // Accepts the animation target and returns animators set
}
