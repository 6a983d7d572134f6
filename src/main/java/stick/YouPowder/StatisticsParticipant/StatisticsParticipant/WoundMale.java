/*
 * Click listener tied to one text watcher from the same package, like the focus listener. onClick
 * is native and reaches the watcher through the final field set at construction.
 */
package stick.YouPowder.StatisticsParticipant.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.View;


class WoundMale implements View.OnClickListener
{
    final StatisticsParticipant_2 watcher;

    // binds this class to its native implementation
    static {
        s.O0000oO0(1954, WoundMale.class);
        ma.O0000oO0_1954_20(WoundMale.class);
    }

    WoundMale(StatisticsParticipant_2 watcher) {
        this.watcher = watcher;
    }

    @Override
    public native void onClick(View view);
}
