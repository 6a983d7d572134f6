package rifle.increasingly.justify;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import java.util.Date;

/**
 * Receives each time change from the picker as a Date and passes it on to the single activity it
 * was built for.
 */
class TimeSelectChangeHandler implements com.CarTouch.ObleTro.YouPowder.TimeSelectChangeListener {
    final TimeRangeActivity participant;

     TimeSelectChangeHandler(TimeRangeActivity participant) {
        this.participant = participant;
    }


    static {
        NativeLoader.register(1534, TimeSelectChangeHandler.class);
        NativeClassHooks.registerHook_1534_20(TimeSelectChangeHandler.class);
    }

     @Override
     public native void onTimeSelectChanged(Date date);

}
