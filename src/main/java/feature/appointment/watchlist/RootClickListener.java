package feature.appointment.watchlist;

import com.s.ma;

import com.s.s;

import android.view.View;


/**
 * Click listener for a ListPopup root view, with native click handling on that popup.
 */
class RootClickListener implements View.OnClickListener {
    final ListPopup popup;

    /**
     * Keeps the popup this listener acts on.
     */
    RootClickListener(ListPopup wsListPopup) {
        this.popup = wsListPopup;
    }

    @Override
    public native void onClick(View view);

    static {
        // Runs once at class load, before any click.
        s.O0000oO0(1463, RootClickListener.class);
        ma.O0000oO0_1463_20(RootClickListener.class);
    }
}
