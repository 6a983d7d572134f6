/*
 * Runnable that passes a result Bundle and an error code, captured at construction, to the
 * activity's getNoticWran. Any Exception is logged with its message and dropped, so none leaves
 * run().
 */
package ActionObject.DisciplineMinister.WineTap.ResortGod;

import android.os.Bundle;

import com.base.act.BaseActivity;

class FederalLady implements Runnable {
    final NegotiateAdd negotiateAdd;
    final BaseActivity activity;
    final int errCode;
    final Bundle result;

    FederalLady(NegotiateAdd negotiateAdd, BaseActivity baseActivity, Bundle bundle, int i) {
        this.negotiateAdd = negotiateAdd;
        this.activity = baseActivity;
        this.result = bundle;
        this.errCode = i;
    }

    @Override
    public void run() {
        try {
            this.activity.getNoticWran(this.activity, this.result, this.errCode);
        } catch (Exception e) {
            team.damage.attend.LogUtil.i("getNoticWran=fail=" + e.getMessage());
        }
    }
}
