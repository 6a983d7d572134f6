/*
 * Click handler bound to one AdDialog at construction; its onClick body is native, so the Java
 * side only holds the dialog reference.
 */
package feature.main.ad;

import com.s.ma;

import com.s.s;

import android.view.View;


class AdCloseClickListener implements View.OnClickListener {
    final AdDialog participant;

    static {
        s.O0000oO0(1121, AdCloseClickListener.class);
        ma.O0000oO0_1121_20(AdCloseClickListener.class);
    }

    AdCloseClickListener(AdDialog participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View view);
}
