/*
 * Button listener that LoginPresenter.showBrandCheckDialog passes to ConfirmDialog.create,
 * carrying the presenter and the activity the dialog was built on; the pressed button arrives as
 * an int flag.
 */
package feature.main.login.presenter;

import com.s.ma;

import com.s.s;

import android.app.Activity;


import code.fortune.ObleTro.ObleTro.OnBtnClickListener;

class BrandDialogBtnListener implements OnBtnClickListener {
    final LoginPresenter participant;
    final Activity activity;

    static {
        s.O0000oO0(1104, BrandDialogBtnListener.class);
        ma.O0000oO0_1104_20(BrandDialogBtnListener.class);
    }

    BrandDialogBtnListener(LoginPresenter participant, Activity activity) {
        this.participant = participant;
        this.activity = activity;
    }

    @Override
    public native void onBtnClick(int flag);
}
