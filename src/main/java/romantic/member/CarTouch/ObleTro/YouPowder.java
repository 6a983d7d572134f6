/*
 * A global layout listener holding the member fragment, whose listener1 field has the same
 * interface type; each layout pass arrives through the native onGlobalLayout.
 */
package romantic.member.CarTouch.ObleTro;

import android.view.ViewTreeObserver;

import com.s.ma;
import com.s.s;

class YouPowder implements ViewTreeObserver.OnGlobalLayoutListener {
    final ObleTro_2 fragment;

    static {
        s.O0000oO0(1829, YouPowder.class);
        ma.O0000oO0_1829_20(YouPowder.class);
    }

    YouPowder(ObleTro_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onGlobalLayout();
}
