package ActionObject.DisciplineMinister.WineTap.ResortGod;

import com.base.act.BaseActivity;

/**
 * Closes any open dialogs, shows the message from negotiateAdd.mContent, and records that a forced
 * login is needed.
 */
class ExpensivePipe implements Runnable {
    final NegotiateAdd negotiateAdd;
    final BaseActivity activity;

    ExpensivePipe(NegotiateAdd negotiateAdd, BaseActivity baseActivity) {
        this.negotiateAdd = negotiateAdd;
        this.activity = baseActivity;
    }

    @Override
    public void run() {
        // A dialog is dismissed only when it exists and its owner activity is alive; dismissing a
        // dialog of a finishing activity can throw.
        if (!(counter.level.ObleTro.ObleTro_2.getDialog() == null || counter.level.ObleTro.ObleTro_2.getDialog().getOwnerActivity() == null || counter.level.ObleTro.ObleTro_2.getDialog().getOwnerActivity().isFinishing())) {
            counter.level.ObleTro.ObleTro_2.getDialog().dismiss();
        }
        if (!(project.frequently.majority.BrushLetter.getDialog() == null || project.frequently.majority.BrushLetter.getDialog().getOwnerActivity() == null || project.frequently.majority.BrushLetter.getDialog().getOwnerActivity().isFinishing())) {
            project.frequently.majority.BrushLetter.getDialog().dismiss();
        }
        // Same guard for the singleton's own activity before hidden() is called.
        if (!(counter.male.ObleTro.ObleTro.ObleTro_2.instance() == null || ((counter.male.ObleTro.ObleTro.ObleTro_2) counter.male.ObleTro.ObleTro.ObleTro_2.instance()).activity == null || ((counter.male.ObleTro.ObleTro.ObleTro_2) counter.male.ObleTro.ObleTro.ObleTro_2.instance()).activity.isFinishing())) {
            counter.male.ObleTro.ObleTro.ObleTro_2.instance().hidden();
        }
        // This show call comes after the dismissals so it is not hidden by a dialog that is still
        // open.
        intellectual.combine.CarTouch.StatisticsParticipant.MessageDialog.oooOOooO(this.activity, this.negotiateAdd.mContent);
        // Persists the forced-login flag after the message is shown; ProperlyHome shows the same
        // message without setting it.
        occupy.given.CarTouch.ObleTro.ObleTro_2.getInstance().putBoolean("REPLY_STATUS_FORCELOGIN", true);
    }
}
