package gay.strategy;

import com.s.NativeClassHooks;
import com.natives.NativeRegistry;

import java.util.Date;

/**
 * Receives the time picker's selection changes for one TokenRecordFragment. The Date argument
 * arrives from the picker and is handled natively.
 */
class RecordTimeChangeListener implements com.CarTouch.ObleTro.YouPowder.YouPowder {
    @Override
    public native void onTimeSelectChanged(Date date);

    RecordTimeChangeListener(TokenRecordFragment provider) {
        fragment = provider;
    }

    final TokenRecordFragment fragment;

    static {
        // native setup for this class
        NativeRegistry.O0000oO0(556, RecordTimeChangeListener.class);
        NativeClassHooks.O0000oO0_556_20(RecordTimeChangeListener.class);
    }
}
