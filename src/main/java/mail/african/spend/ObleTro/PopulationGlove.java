/*
 * Click listener that bindQuoteViews attaches to riseIcon, the icon whose image follows the
 * riseQuote flag; it keeps the fragment, and its click handler is native.
 */
package mail.african.spend.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


class PopulationGlove implements View.OnClickListener {
    final ObleTro_2 participant;

    static {
        s.O0000oO0(797, PopulationGlove.class);

        ma.O0000oO0_797_20(PopulationGlove.class);
    }

    PopulationGlove(ObleTro_2 obleTro_2) {
        this.participant = obleTro_2;
    }

    @Override // android.view.View.OnClickListener
    public native void onClick(View view);
}
