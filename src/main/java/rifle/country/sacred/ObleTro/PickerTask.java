package rifle.country.sacred.ObleTro;

import com.s.ma;

import com.s.s;


/**
 * Runnable holding one PickerDialog. Whatever thread executes run works against that dialog, and
 * run's body is native.
 */
class PickerTask implements Runnable {
    final PickerDialog picker;

    static {
        // binds the native implementations of this class
        s.O0000oO0(1483, PickerTask.class);
        ma.O0000oO0_1483_20(PickerTask.class);
    }

    PickerTask(PickerDialog customColor) {
        this.picker = customColor;
    }

    @Override
    public native void run();
}
