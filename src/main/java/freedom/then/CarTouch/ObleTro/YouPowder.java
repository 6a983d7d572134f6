/*
 * A click listener that keeps one ObleTro_2 activity in host; its native onClick handles each
 * click on the view it is set on.
 */
package freedom.then.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import android.view.View;


class YouPowder implements View.OnClickListener {

    final ObleTro_2 host;

    static {
        s.O0000oO0(415, YouPowder.class);
        ma.O0000oO0_415_20(YouPowder.class);
    }

    YouPowder(ObleTro_2 obleTro_2) {
        host = obleTro_2;
    }

    @Override
    native public void onClick(View v);
}
