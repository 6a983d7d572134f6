/*
 * Click listener bound to one ObleTro_2 screen, so its native onClick can act on that screen
 * through host.
 */
package romantic.ObleTro.YouPowder;

import com.s.ma;
import com.s.s;

import android.view.View;


class WoundMale implements View.OnClickListener {
    final ObleTro_2 host;

    static {
        s.O0000oO0(1766, WoundMale.class);
        ma.O0000oO0_1766_20(WoundMale.class);
    }

    WoundMale(ObleTro_2 activity) {
        this.host = activity;
    }

    @Override
    public native void onClick(View v);
}
