/*
 * Click listener that bindQuoteViews attaches to the fragment's modeIcon; it holds that fragment,
 * and the click handling itself is native.
 */
package mail.african.spend.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


class IndicateBench implements View.OnClickListener {
    final ObleTro_2 participant;

    static {
        s.O0000oO0(798, IndicateBench.class);

        ma.O0000oO0_798_20(IndicateBench.class);
    }

    IndicateBench(ObleTro_2 obleTro_2) {
        this.participant = obleTro_2;
    }

    @Override // android.view.View.OnClickListener
    public native void onClick(View view);
}
