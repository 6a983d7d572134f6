/*
 * A click listener bound to a BankListFragment. It keeps only the fragment reference, and the
 * native onClick does the work.
 */
package fitness.flower.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


class BankListClickListener implements View.OnClickListener {
    final BankListFragment participant;

    // Binds the native implementations of this class
    static {
        s.O0000oO0(215, BankListClickListener.class);
        ma.O0000oO0_215_20(BankListClickListener.class);
    }

    BankListClickListener(BankListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View v);
}
