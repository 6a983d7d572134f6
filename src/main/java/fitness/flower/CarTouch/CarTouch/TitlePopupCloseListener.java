/*
 * Click listener for one TitlePopupDialog, kept through a final reference; the click is handled in
 * native onClick.
 */
package fitness.flower.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import android.view.View;


class TitlePopupCloseListener implements View.OnClickListener {
    static {
        s.O0000oO0(229, TitlePopupCloseListener.class);
        ma.O0000oO0_229_20(TitlePopupCloseListener.class);
    }

    TitlePopupCloseListener(TitlePopupDialog rest) {
        this.boneRef = rest;
    }

    final TitlePopupDialog boneRef;

    @Override
    public native void onClick(View view);
}
