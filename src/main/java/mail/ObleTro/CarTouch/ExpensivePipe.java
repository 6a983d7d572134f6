/*
 * A click listener that holds one YouPowder fragment, passed to its package-private constructor.
 * Its onClick handling is native.
 */
package mail.ObleTro.CarTouch;

import android.view.View;

import com.s.ma;
import com.s.s;

class ExpensivePipe implements View.OnClickListener {

    final YouPowder fragment;

    static {
        s.O0000oO0(815, ExpensivePipe.class);
        ma.O0000oO0_815_20(ExpensivePipe.class);
    }

    ExpensivePipe(YouPowder youPowder) {
        this.fragment = youPowder;
    }

    @Override
    public native void onClick(View v);
}
