/*
 * Date-selection listener tied to the list fragment. It has three native callbacks: one returns a
 * resort ObleTro_2 value, one takes such a value, and one takes a Calendar.
 */
package pack.citizen.BrushLetter.ObleTro;

import com.s.ma;

import com.s.s;

import java.util.Calendar;

class WoundMale implements freedom.couch.smooth.DateSelector.SelectionListener{
    final ObleTro_2 listFragment;
    static {
        s.O0000oO0(1111, WoundMale.class);
        ma.O0000oO0_1111_40(WoundMale.class);
    }

    WoundMale(ObleTro_2 fragment) {
        this.listFragment = fragment;
    }
    @Override
    public native freedom.somewhere.resort.ObleTro_2 OoOoo0o();

    @Override
    public native void oooOOooO(freedom.somewhere.resort.ObleTro_2 resort);

    @Override
    public native void oo0Oo0o(Calendar calendar);
}
