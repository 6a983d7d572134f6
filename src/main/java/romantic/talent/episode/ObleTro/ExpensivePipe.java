/*
 * Click listener whose native onClick works through the final owner field, the list-page ObleTro_2
 * that created it.
 */
package romantic.talent.episode.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


class ExpensivePipe implements View.OnClickListener {

    final ObleTro_2 owner;

    // Registers this class with the native layer
    static {
        s.O0000oO0(1869, ExpensivePipe.class);
        ma.O0000oO0_1869_20(ExpensivePipe.class);
    }

    ExpensivePipe(ObleTro_2 owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);

}
