/*
 * A Runnable holding a BankListFragment. Whatever runs it triggers the native run, which reaches
 * the fragment through participant.
 */
package fitness.flower.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;


class BankListTask implements Runnable {
    final BankListFragment participant;

    // Binds the native implementations of this class
    static {
        s.O0000oO0(219, BankListTask.class);
        ma.O0000oO0_219_20(BankListTask.class);
    }

    BankListTask(BankListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void run();
}
