package fitness.attend.YouPowder.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.View;


/**
 * Holds one ResultDialog and reacts to view clicks through native onClick. It is one of several
 * such handlers built around the same dialog type.
 */
class ClickHandlerTwo implements View.OnClickListener {
    final ResultDialog owner;

    // Hooks this class up to its native method implementations.
    static {
        s.O0000oO0(97, ClickHandlerTwo.class);
        ma.O0000oO0_97_20(ClickHandlerTwo.class);
    }

    ClickHandlerTwo(ResultDialog dialog) {
        owner = dialog;
    }

    @Override
    public native void onClick(View view);
}
