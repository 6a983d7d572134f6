/*
 * A Runnable that captures the adapter plus the same four values that the adapter's o000oOO0(int,
 * Handler, LinearLayout, StopWithout) receives, so run can use them later. WoundMale in turn pairs
 * an instance of it with a DataItemResult.
 */
package romantic.member.WoundMale.ObleTro;

import android.os.Handler;
import android.widget.LinearLayout;

import com.s.ma;
import com.s.s;

import team.damage.lap.StopWithout;

class CarTouch_2 implements Runnable {
    final ObleTro_2 adapter;
    final int w;
    final Handler handler;
    final StopWithout stopWithout;
    final LinearLayout group;

    static {
        s.O0000oO0(1838, CarTouch_2.class);
        ma.O0000oO0_1838_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 adapter, int w, Handler handler, StopWithout stopWithout, LinearLayout group) {
        this.adapter = adapter;
        this.w = w;
        this.handler = handler;
        this.stopWithout = stopWithout;
        this.group = group;
    }

    @Override
    public native void run();
}
