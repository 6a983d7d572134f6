/*
 * Checked-state listener for a compound button on LoginActivity; each toggle passes the button and
 * its new state to the native onCheckedChanged, which can reach the screen through activity.
 */
package fitness.boyfriend.phrase.disorder;

import com.s.ma;
import com.s.s;

class IndicateBench implements  android.widget.CompoundButton.OnCheckedChangeListener {
    final fitness.boyfriend.phrase.disorder.LoginActivity activity;

    IndicateBench(fitness.boyfriend.phrase.disorder.LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked);

    static {
        // Binds the native implementations of this class
        s.O0000oO0(155, IndicateBench.class);
        ma.O0000oO0_155_20(IndicateBench.class);
    }
}
