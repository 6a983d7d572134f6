package stick.YouPowder.StatisticsParticipant.StatisticsParticipant;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Click listener bound to one watcher through a final field set at construction.
 */
class WoundMale implements View.OnClickListener
{
    final StatisticsParticipant_2 watcher;

    // binds this class to its native implementation
    static {
        NativeLoader.O0000oO0(1954, WoundMale.class);
        NativeClassHooks.O0000oO0_1954_20(WoundMale.class);
    }

    WoundMale(StatisticsParticipant_2 watcher) {
        this.watcher = watcher;
    }

    @Override
    public native void onClick(View view);
}
