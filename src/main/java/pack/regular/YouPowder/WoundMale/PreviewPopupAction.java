/*
 * Popup action for PopupHelper that holds the ImagePreviewActivity it was made for; its only
 * callback takes the helper and a view and is native.
 */
package pack.regular.YouPowder.WoundMale;

import com.s.ma;

import com.s.s;

import android.view.View;


import mail.union.WoundMale.StatisticsParticipant.PopupHelper;

class PreviewPopupAction implements PopupHelper.OnPopupAction {

    static {
        s.O0000oO0(1217, PreviewPopupAction.class);
        ma.O0000oO0_1217_20(PreviewPopupAction.class);
    }


    final ImagePreviewActivity activity;

    PreviewPopupAction(ImagePreviewActivity imagePreviewActivity) {
        this.activity = imagePreviewActivity;
    }

    @Override
    public native void o000oOO0(PopupHelper helper, View view);
}
