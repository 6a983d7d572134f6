/*
 * Forwards popup button clicks, identified by an integer id, to a native handler; each listener
 * keeps the PopupDialog it was built for so the handler can act on that dialog.
 */
package gay.strategy.cup.league;

import com.s.ma;

import com.s.s;


class ButtonListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    final PopupDialog popup;

    static {
        // Runs once when the class is first loaded, before any listener exists, passing this class
        // and its number to two static helpers.
        s.O0000oO0(564, ButtonListener.class);
        ma.O0000oO0_564_20(ButtonListener.class);
    }

    ButtonListener(PopupDialog popup) { this.popup = popup; }

    @Override
    public native void onBtnClick(int btnId);
}
