/*
 * A click listener holding one AdBannerView and one DataItemDetail, both fixed at construction;
 * the click body is native.
 */
package rifle.useful.strip.universe;

import com.s.ma;

import com.s.s;

import android.view.View;

import com.base.libs.DataItemDetail;

class AdItemClickListener implements View.OnClickListener {

    final AdBannerView view;
    final DataItemDetail data;

    static {
        s.O0000oO0(1751, AdItemClickListener.class);
        ma.O0000oO0_1751_20(AdItemClickListener.class);
    }

    AdItemClickListener(AdBannerView view, DataItemDetail data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public native void onClick(View v);
}
