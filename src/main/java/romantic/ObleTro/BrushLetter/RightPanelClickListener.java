/*
 * A click listener holding one TabListFragment, with its onClick body implemented natively.
 */
package romantic.ObleTro.BrushLetter;

import android.view.View;

import com.s.ma;
import com.s.s;

class RightPanelClickListener implements View.OnClickListener {
    final TabListFragment participant;

    // binds this class's native method implementations
    static {
        s.O0000oO0(1776, RightPanelClickListener.class);
        ma.O0000oO0_1776_20(RightPanelClickListener.class);
    }

    /**
     * The stored fragment cannot be swapped later, because the field is final.
     */
    RightPanelClickListener(TabListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View view);
}
