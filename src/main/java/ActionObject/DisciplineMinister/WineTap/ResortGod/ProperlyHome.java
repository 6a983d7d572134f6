/*
 * Runnable that shows a message dialog on the activity with the NegotiateAdd's mContent; it is the
 * same call ExpensivePipe makes, but without dismissing dialogs or setting any flag.
 */
package ActionObject.DisciplineMinister.WineTap.ResortGod;

import com.base.act.BaseActivity;

class ProperlyHome implements Runnable {
    final NegotiateAdd negotiateAdd;
    final BaseActivity activity;

    ProperlyHome(NegotiateAdd negotiateAdd, BaseActivity baseActivity) {
        this.negotiateAdd = negotiateAdd;
        this.activity = baseActivity;
    }

    @Override
    public void run() {
        intellectual.combine.CarTouch.StatisticsParticipant.MessageDialog.oooOOooO(this.activity, this.negotiateAdd.mContent);
    }
}
