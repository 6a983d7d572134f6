/*
 * Seek bar listener bound to one SeekBarValueView, which it captures at construction. All three
 * seek bar callbacks are implemented natively.
 */
package fitness.him.sin.leader;

import android.widget.SeekBar;

import com.s.ma;
import com.s.s;

class ValueSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Final, so one listener always serves the same view.
     */
    final SeekBarValueView seekBarView;

    static {
        // binds the native implementations of this class
        s.O0000oO0(297, ValueSeekBarListener.class);
        ma.O0000oO0_297_40(ValueSeekBarListener.class);
    }

    ValueSeekBarListener(SeekBarValueView view) {
        this.seekBarView = view;
    }

    @Override
    public native void onProgressChanged(SeekBar seekBar, int i, boolean b);

    @Override
    public native void onStartTrackingTouch(SeekBar seekBar);

    @Override
    public native void onStopTrackingTouch(SeekBar seekBar);
}
