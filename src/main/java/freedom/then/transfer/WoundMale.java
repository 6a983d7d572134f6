/*
 * A Runnable that captures an adapter, a position, a Handler, a boolean flag, a StopWithout and an
 * item view at construction, for the native run to use later.
 */
package freedom.then.transfer;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.view.View;


import team.damage.lap.StopWithout;

class WoundMale implements Runnable {
    final CarTouch_2 adapter;
    final Handler handler;
    final View itemView;
    final boolean notifyFlag;
    final int position;
    final StopWithout stopper;

    static {
        // hooks up the native method bodies of this class
        s.O0000oO0(444, WoundMale.class);
        ma.O0000oO0_444_20(WoundMale.class);
    }

    /**
     * All six fields are final and assigned only here, so one instance always runs with the values
     * it was built with.
     */
    WoundMale(CarTouch_2 adapter, int position, Handler handler, boolean notifyFlag, StopWithout stopper, View itemView) {
        this.adapter = adapter;
        this.position = position;
        this.handler = handler;
        this.notifyFlag = notifyFlag;
        this.stopper = stopper;
        this.itemView = itemView;
    }

    @Override
    public native void run();
}
