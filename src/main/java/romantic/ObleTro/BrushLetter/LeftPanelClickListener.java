/*
 * A click listener created for one TabListFragment; its native onClick can reach that fragment
 * through the final participant field.
 */
package romantic.ObleTro.BrushLetter;

import android.view.View;

import com.s.ma;
import com.s.s;

class LeftPanelClickListener implements View.OnClickListener {
    final TabListFragment participant;

    // binds this class's native method implementations
    static {
        s.O0000oO0(1775, LeftPanelClickListener.class);
        ma.O0000oO0_1775_20(LeftPanelClickListener.class);
    }

    /**
     * The fragment must be supplied at creation, because the field is final and has no setter.
     */
    LeftPanelClickListener(TabListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View view);
}
