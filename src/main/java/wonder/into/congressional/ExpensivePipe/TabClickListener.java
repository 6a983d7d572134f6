/*
 * Handles View clicks on behalf of the PanelActivity it was built with; the instance holds only
 * that activity.
 */
package wonder.into.congressional.ExpensivePipe;

import com.s.ma;

import com.s.s;

import android.view.View;


class TabClickListener implements View.OnClickListener {
    /**
     * Final and set once in the constructor, so the listener always refers to the same activity
     * and keeps it reachable while the listener stays registered on a view.
     */
    final PanelActivity owner;

    static {
        s.O0000oO0(2044, TabClickListener.class);
        ma.O0000oO0_2044_20(TabClickListener.class);
    }

    TabClickListener(PanelActivity owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
