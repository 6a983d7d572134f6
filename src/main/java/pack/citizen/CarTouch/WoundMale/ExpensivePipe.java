package pack.citizen.CarTouch.WoundMale;

import com.s.ma;

import com.s.s;

/**
 * Runnable that holds a YouPowder click listener. Through that listener's fields, run() can reach
 * the activity, position, group index and text view.
 */
class ExpensivePipe implements Runnable {
    final YouPowder powder;
    static {
        s.O0000oO0(1085, ExpensivePipe.class);
        ma.O0000oO0_1085_20(ExpensivePipe.class);
    }
    ExpensivePipe(YouPowder powder) {
        this.powder = powder;
    }

    @Override
    public native void run();
}
