/*
 * Show callback holding the AdDialog and the DataItemDetail captured at construction; Android
 * calls onShow once the dialog is displayed, and that body is native.
 */
package feature.main.ad;

import com.s.ma;

import com.s.s;

import android.content.DialogInterface;

import com.base.libs.DataItemDetail;

class AdShowListener implements DialogInterface.OnShowListener {
    final AdDialog participant;
    final DataItemDetail detail;

    static {
        s.O0000oO0(1120, AdShowListener.class);
        ma.O0000oO0_1120_20(AdShowListener.class);
    }

    AdShowListener(AdDialog participant, DataItemDetail detail) {
        this.participant = participant;
        this.detail = detail;
    }

    @Override
    public native void onShow(DialogInterface dialog);
}
