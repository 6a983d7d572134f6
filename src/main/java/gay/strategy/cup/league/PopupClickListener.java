/*
 * Adapts ordinary View clicks for a PopupDialog: the listener keeps the dialog it was constructed
 * with and hands each click to a native onClick.
 */
package gay.strategy.cup.league;

import com.s.ma;

import com.s.s;

import android.view.View;


class PopupClickListener implements View.OnClickListener {
    final PopupDialog popup;

    static {
        s.O0000oO0(563, PopupClickListener.class);
        ma.O0000oO0_563_20(PopupClickListener.class);
    }

    PopupClickListener(PopupDialog popup) { this.popup = popup; }

    @Override
    public native void onClick(View v);
}
