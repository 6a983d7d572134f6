package freedom.then.subject.transportation;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.os.Message;


class CarTouch_2 extends Handler {
    final InfluenceWet owner;

    static {
        // hooks up the native method bodies of this class
        s.O0000oO0(435, CarTouch_2.class);
        // Runs once when the class is first loaded, so native methods are bound before any
        // instance can receive a message.
        ma.O0000oO0_435_20(CarTouch_2.class);
    }

    /**
     * The owner is stored so message handling can reach the view.
     */
    CarTouch_2(InfluenceWet influenceWet) {
        this.owner = influenceWet;
    }

    @Override // android.os.Handler
    public native void handleMessage(Message msg);
}
