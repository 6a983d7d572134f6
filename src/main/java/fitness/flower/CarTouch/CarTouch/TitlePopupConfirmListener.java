/*
 * Click listener for one TitlePopupDialog, kept through a final reference; the click is handled in
 * native onClick.
 */
package fitness.flower.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import android.view.View;


class TitlePopupConfirmListener implements View.OnClickListener {
    static {
        s.O0000oO0(230, TitlePopupConfirmListener.class);
        ma.O0000oO0_230_20(TitlePopupConfirmListener.class);
    }

    TitlePopupConfirmListener(TitlePopupDialog rest) {
        this.boneRef = rest;
    }

    final TitlePopupDialog boneRef;

    @Override
    public native void onClick(View view);
}
