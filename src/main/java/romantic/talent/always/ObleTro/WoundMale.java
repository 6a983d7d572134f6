/*
 * Native item-click listener for an AdapterView. Its final owner field is how the click handler
 * reaches the popup-list ObleTro_2, whose items and listener fields are public.
 */
package romantic.talent.always.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;
import android.widget.AdapterView;


class WoundMale implements AdapterView.OnItemClickListener {

    final ObleTro_2 owner;

    // Registers this class with the native layer
    static {
        s.O0000oO0(1863, WoundMale.class);
        ma.O0000oO0_1863_20(WoundMale.class);
    }

    WoundMale(ObleTro_2 owner) {
        this.owner = owner;
    }

    @Override
    public native void onItemClick(AdapterView<?> parent, View view, int position, long id);

}
