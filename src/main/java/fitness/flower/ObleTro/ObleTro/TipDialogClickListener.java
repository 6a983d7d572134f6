/*
 * A click listener that holds the TipDialog it belongs to. The native onClick reaches the dialog
 * through participant.
 */
package fitness.flower.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


class TipDialogClickListener implements View.OnClickListener {
    final TipDialog participant;

    // Binds the native implementations of this class
    static {
        s.O0000oO0(201, TipDialogClickListener.class);
        ma.O0000oO0_201_20(TipDialogClickListener.class);
    }

    TipDialogClickListener(TipDialog participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View view);
}
