/*
 * Click listener that bindQuoteViews attaches to the fragment's shareIcon; it keeps that fragment
 * and handles the click in native code.
 */
package mail.african.spend.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


class DesignBone implements View.OnClickListener {
    final ObleTro_2 participant;

    static {
        s.O0000oO0(796, DesignBone.class);

        ma.O0000oO0_796_20(DesignBone.class);
    }

    DesignBone(ObleTro_2 obleTro_2) {
        this.participant = obleTro_2;
    }

    @Override // android.view.View.OnClickListener
    public native void onClick(View view);
}
