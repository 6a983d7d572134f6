/*
 * Android Handler for one ObleTro_2 activity with a native handleMessage. The implicit no-argument
 * Handler constructor binds it to the creating thread's Looper, so that thread must have one.
 */
package moral.solid.album.ObleTro;

import com.s.ma;
import com.s.s;

import android.os.Handler;
import android.os.Message;


class CarTouch_2 extends Handler
{

    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(982, CarTouch_2.class);
        ma.O0000oO0_982_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void handleMessage(Message message);
}
