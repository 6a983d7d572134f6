/*
 * Click handler bound to one tab of a TabStripView. The constructor fixes the owning strip and
 * that tab's index, and the native onClick has both fields available.
 */
package gay.ground.price.college;

import com.s.ma;

import com.s.s;

import android.view.View;


class TabClickListener implements View.OnClickListener {

    static {
        s.O0000oO0(493,TabClickListener.class);
        ma.O0000oO0_493_20(TabClickListener.class);
    }

    TabClickListener(final TabStripView owner, final int tabIndex) {
        this.owner = owner;
        this.tabIndex = tabIndex;
    }

    @Override
    public native void onClick(final View v);

    final TabStripView owner;
    final int tabIndex;

}
