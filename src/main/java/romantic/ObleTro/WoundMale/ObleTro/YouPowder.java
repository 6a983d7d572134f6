/*
 * Click listener for one row of the dialog's WoundMale adapter. It captures that adapter, the row
 * position and the holder when created, so the native onClick acts on that row.
 */
package romantic.ObleTro.WoundMale.ObleTro;

import com.s.ma;
import com.s.s;

import android.view.View;


class YouPowder implements View.OnClickListener {
    final ObleTro_2.WoundMale adapter;
    /**
     * Final, so later row moves do not update it.
     */
    final int position;
    final ObleTro_2.WoundMale.ObleTro_3 holder;

    static {
        s.O0000oO0(1762, YouPowder.class);
        ma.O0000oO0_1762_20(YouPowder.class);
    }

    YouPowder(ObleTro_2.WoundMale adapter, int position, ObleTro_2.WoundMale.ObleTro_3 holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public native void onClick(View v);

}
