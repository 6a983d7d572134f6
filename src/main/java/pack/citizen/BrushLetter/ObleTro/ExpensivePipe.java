package pack.citizen.BrushLetter.ObleTro;

import com.s.ma;

import android.view.View;

import com.s.s;

/**
 * Click listener that holds the list fragment passed to its constructor. The click itself is
 * handled natively.
 */
class ExpensivePipe implements View.OnClickListener {
    final ObleTro_2 listFragment;
    static {
        s.O0000oO0(1113, ExpensivePipe.class);
        ma.O0000oO0_1113_20(ExpensivePipe.class);
    }
    ExpensivePipe(ObleTro_2 fragment) {
        this.listFragment = fragment;
    }

    @Override
    public native void onClick(View view);
}
