/*
 * Focus listener bound to one text watcher from the same package. onFocusChange runs natively and
 * reaches that watcher through the final field.
 */
package stick.YouPowder.StatisticsParticipant.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.View;


class CarTouch_2 implements View.OnFocusChangeListener
{
    /**
     * Final and set once in the constructor, so the listener always refers to the same watcher.
     */
    final StatisticsParticipant_2 watcher;

    // binds this class to its native implementation
    static {
        s.O0000oO0(1953, CarTouch_2.class);
        ma.O0000oO0_1953_20(CarTouch_2.class);
    }

    CarTouch_2(StatisticsParticipant_2 watcher) {
        this.watcher = watcher;
    }

    @Override
    public native void onFocusChange(View v, boolean hasFocus);

}
