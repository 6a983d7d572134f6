/*
 * Receives results from a PickerDialog for a FeedbackActivity. Three native overloads report a
 * dialog-only event, a pick count, or a PickType together with the chosen image path.
 */
package gay.penalty.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import gay.strategy.region.participant.PickType;

import intellectual.smart.exist.index.PickerDialog;

class PickerCallback implements PickerDialog.Callback {
    final FeedbackActivity activity;

    // Registers this class with the native runtime
    static {
        s.O0000oO0(508, PickerCallback.class);
        ma.O0000oO0_508_40(PickerCallback.class);
    }

    PickerCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void o000oOO0(PickerDialog dialog);

    @Override
    public native void o000oOO0(PickerDialog dialog, int pickCount);

    /**
     * The imagePath argument is the picked file's path, distinct from the activity's own imagePath
     * field.
     */
    @Override
    public native void o000oOO0(PickerDialog dialog, PickType type, String imagePath);
}
