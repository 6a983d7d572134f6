/*
 * Runnable that clears any visible loading dialog, the dialog held by
 * project.frequently.majority.BrushLetter and the popup menu. It then shows a message dialog with
 * the NegotiateAdd's mContent and stores REPLY_STATUS_FORCELOGIN as true in the settings store.
 */
package ActionObject.DisciplineMinister.WineTap.ResortGod;

import com.base.act.BaseActivity;

class ExpensivePipe implements Runnable {
    final NegotiateAdd negotiateAdd;
    final BaseActivity activity;

    ExpensivePipe(NegotiateAdd negotiateAdd, BaseActivity baseActivity) {
        this.negotiateAdd = negotiateAdd;
        this.activity = baseActivity;
    }

    @Override
    public void run() {
        // Each singleton is dismissed only if it exists and its owner activity exists and is not
        // finishing; the negated or-chain short-circuits, so getOwnerActivity is never called on a
        // null instance.
        if (!(counter.level.loading.LoadingDialog.instance == null || counter.level.loading.LoadingDialog.instance.getOwnerActivity() == null || counter.level.loading.LoadingDialog.instance.getOwnerActivity().isFinishing())) {
            counter.level.loading.LoadingDialog.instance.dismiss();
        }
        if (!(project.frequently.majority.BrushLetter.instance == null || project.frequently.majority.BrushLetter.instance.getOwnerActivity() == null || project.frequently.majority.BrushLetter.instance.getOwnerActivity().isFinishing())) {
            project.frequently.majority.BrushLetter.instance.dismiss();
        }
        if (!(counter.male.popup.menu.PopupMenuWindow.instance() == null || ((counter.male.popup.menu.PopupMenuWindow) counter.male.popup.menu.PopupMenuWindow.instance()).activity == null || ((counter.male.popup.menu.PopupMenuWindow) counter.male.popup.menu.PopupMenuWindow.instance()).activity.isFinishing())) {
            counter.male.popup.menu.PopupMenuWindow.instance().hidden();
        }
        // The message dialog and the stored flag follow the dismissals in this order whether or
        // not anything was dismissed.
        intellectual.combine.CarTouch.StatisticsParticipant.MessageDialog.oooOOooO(this.activity, this.negotiateAdd.mContent);
        rifle.increasingly.YouPowder.CarTouch.SettingsStore.getInstance().putBoolean("REPLY_STATUS_FORCELOGIN", true);
    }
}
