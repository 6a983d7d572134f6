/*
 * Pairs an ActivityHost with a PickCallback inside a subclass of com.lljjcoder.ObleTro.ObleTro_2.
 * Both overridden methods are native: one takes no arguments, and the other takes an
 * ExpensivePipe, a com.lljjcoder.CarTouch.ObleTro_2 and a WoundMale from the same library.
 */
package wonder.into.congressional.ObleTro;

import com.s.ma;

import com.s.s;

import com.lljjcoder.CarTouch.ExpensivePipe;
import com.lljjcoder.CarTouch.WoundMale;

class ActionBridge extends com.lljjcoder.ObleTro.ObleTro_2 {
    /**
     * Both fields are final and are assigned only after the superclass constructor has returned.
     */
    final ActivityHost owner;
    final intellectual.smart.ObleTro.PickCallback listener;

    static {
        s.O0000oO0(2020, ActionBridge.class);
        ma.O0000oO0_2020_30(ActionBridge.class);
    }

    ActionBridge(ActivityHost owner, intellectual.smart.ObleTro.PickCallback listener) {
        super();
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public native void o0oo0OO0();

    @Override
    public native void o000oOO0(ExpensivePipe first, com.lljjcoder.CarTouch.ObleTro_2 second, WoundMale third);
}
