/*
 * A listener for product rows: each row holder creates one in its constructor with itself and the
 * owning adapter. The boolean from onLongClick tells Android whether the press was consumed.
 */
package romantic.member.WoundMale.ObleTro;

import android.view.View;

import com.s.ma;
import com.s.s;

/**
 * 长按事件
 */

class YouPowder implements View.OnLongClickListener {
    final ObleTro_2.ObleTro_3 holder;
    final ObleTro_2 adapter;

    static {
        s.O0000oO0(1839, YouPowder.class);
        ma.O0000oO0_1839_20(YouPowder.class);
    }

    YouPowder(ObleTro_2.ObleTro_3 holder, ObleTro_2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public native boolean onLongClick(View v);
}
