/*
 * Runnable that opens the order-failure dialog on the given activity. Any Exception is caught and
 * logged with its message, so a failing dialog never propagates out of run().
 */
package ActionObject.DisciplineMinister.WineTap.ResortGod;

import com.base.act.BaseActivity;

class DesignBone implements Runnable {
    final NegotiateAdd negotiateAdd;
    final BaseActivity activity;

    DesignBone(NegotiateAdd negotiateAdd, BaseActivity baseActivity) {
        this.negotiateAdd = negotiateAdd;
        this.activity = baseActivity;
    }

    @Override
    public void run() {
        try {
            this.activity.showOrderFailDialog();
        } catch (Exception e) {
            team.damage.attend.LogUtil.i("getNoticWran=fail=" + e.getMessage());
        }
    }
}
