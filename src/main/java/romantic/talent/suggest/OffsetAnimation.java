/*
 * An item animation that holds one fixed float offset and returns an array of Animators for a
 * given view.
 */
package romantic.talent.suggest;

import android.animation.Animator;
import android.view.View;

import com.s.ma;
import com.s.s;

public class OffsetAnimation implements intellectual.smart.exist.ObleTro.ItemAnimation {
    public final float offset;

    static {
        s.O0000oO0(1883, OffsetAnimation.class);
        ma.O0000oO0_1883_30(OffsetAnimation.class);
    }

    /**
     * Delegates with 0, so a default instance has an offset of 0.0f.
     */
    public OffsetAnimation() {
        this(0);
    }

    public OffsetAnimation(float offset) {
        this.offset = offset;
    }

    @Override
    public native Animator[] oOo000(View view);
}
