/*
 * Click listener for one row of the dialog's CarTouch_2 adapter. It captures the adapter, the row
 * position and the holder when created, so the native onClick acts on that row.
 */
package romantic.ObleTro.WoundMale.ObleTro;

import com.s.ma;
import com.s.s;

import android.view.View;


class WoundMale implements View.OnClickListener {
    final ObleTro_2.CarTouch_2.ObleTro_3 holder;
    final ObleTro_2.CarTouch_2 adapter;
    /**
     * Final, so if rows shift after binding, this keeps the position it was given.
     */
    final int position;

    static {
        s.O0000oO0(1760, WoundMale.class);
        ma.O0000oO0_1760_20(WoundMale.class);
    }

    WoundMale(ObleTro_2.CarTouch_2 adapter, int position, ObleTro_2.CarTouch_2.ObleTro_3 holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public native void onClick(View v);

}
