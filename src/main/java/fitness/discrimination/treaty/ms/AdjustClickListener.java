/*
 * Click handler holding the NumberAdjustView that creates it as its clickListener field. The
 * native onClick receives the clicked view.
 */
package fitness.discrimination.treaty.ms;

import com.s.ma;

import com.s.s;

import android.view.View;


class AdjustClickListener implements View.OnClickListener{
    final NumberAdjustView adjustView;

    static {
        s.O0000oO0(183, AdjustClickListener.class);
        ma.O0000oO0_183_20(AdjustClickListener.class);
    }

    AdjustClickListener(NumberAdjustView adjustView) {
        this.adjustView = adjustView;
    }

    @Override
    public native void onClick(View view);
}
