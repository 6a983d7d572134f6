/*
 * A SeekBar listener that keeps its ParameterEditActivity and a changed flag that starts false.
 */
package project.frequently;

import com.s.ma;

import com.s.s;

import android.widget.SeekBar;


class SeekProgressListener implements SeekBar.OnSeekBarChangeListener {
    public boolean changed;
    final ParameterEditActivity activity;

    static {
        // Registers this class with the native loader.
        s.O0000oO0(1288, SeekProgressListener.class);
        ma.O0000oO0_1288_40(SeekProgressListener.class);
    }

    SeekProgressListener(ParameterEditActivity activity) {
        this.activity = activity;
        this.changed = false;
    }

    /**
     * Android calls onStartTrackingTouch when a drag begins and onProgressChanged at each step,
     * with fromUser true for touches and false for setProgress calls. It calls onStopTrackingTouch
     * on release.
     */
    @Override
    public native void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

    @Override
    public native void onStartTrackingTouch(SeekBar seekBar);

    @Override
    public native void onStopTrackingTouch(SeekBar seekBar);
}
