/*
 * Click handler that keeps the ad dialog, its presenter and the item detail it was built with, all
 * fixed at construction, for the native onClick body to act on.
 */
package feature.main.ad;

import com.s.ma;

import com.s.s;

import android.view.View;

import com.base.common.AdPresenter;
import com.base.libs.DataItemDetail;

class AdClickListener implements View.OnClickListener {
    final AdDialog participant;
    final AdPresenter presenter;
    final DataItemDetail detail;

    static {
        // This block runs once when the class is initialized, so both calls happen before the
        // constructor or any onClick.
        s.O0000oO0(1119, AdClickListener.class);
        ma.O0000oO0_1119_20(AdClickListener.class);
    }

    AdClickListener(AdDialog participant, AdPresenter presenter, DataItemDetail detail) {
        this.participant = participant;
        this.presenter = presenter;
        this.detail = detail;
    }

    @Override
    public native void onClick(View view);
}
