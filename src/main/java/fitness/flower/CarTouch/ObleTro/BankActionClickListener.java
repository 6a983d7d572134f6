/*
 * A click listener tied to one BankListFragment. It stores only the fragment, and the native
 * onClick reaches the fragment through participant when the view is tapped.
 */
package fitness.flower.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


class BankActionClickListener implements View.OnClickListener {
    final BankListFragment participant;

    // Binds the native implementations of this class
    static {
        s.O0000oO0(220, BankActionClickListener.class);
        ma.O0000oO0_220_20(BankActionClickListener.class);
    }

    BankActionClickListener(BankListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View view);
}
