/*
 * Click listener holding one ListPopup; its native onClick acts on that popup.
 */
package feature.appointment.watchlist;

import com.s.ma;

import com.s.s;

import android.view.View;


class CloseClickListener implements View.OnClickListener {
    final ListPopup popup;

    CloseClickListener(ListPopup wsListPopup) {
        this.popup = wsListPopup;
    }

    @Override
    public native void onClick(View view);

    static {
        // Runs once at class load, before any click.
        s.O0000oO0(1462, CloseClickListener.class);
        ma.O0000oO0_1462_20(CloseClickListener.class);
    }
}
