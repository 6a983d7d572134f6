package pack.citizen.BrushLetter.ObleTro;

import com.s.ma;

import android.view.View;

import com.s.s;

/**
 * Click listener that keeps the list fragment it was built with. onClick is native.
 */
class YouPowder implements View.OnClickListener {
    final ObleTro_2 listFragment;
    static {
        s.O0000oO0(1112, YouPowder.class);
        ma.O0000oO0_1112_20(YouPowder.class);
    }
    YouPowder(ObleTro_2 fragment) {
        this.listFragment = fragment;
    }

    @Override
    public native void onClick(View view);
}
