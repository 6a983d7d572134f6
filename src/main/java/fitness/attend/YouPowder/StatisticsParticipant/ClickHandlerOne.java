package fitness.attend.YouPowder.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.View;


/**
 * Click listener that holds a ResultDialog and handles clicks natively, so the dialog stays
 * reachable while the clicked view keeps this listener.
 */
class ClickHandlerOne implements View.OnClickListener {
    final ResultDialog owner;

    // Hooks this class up to its native method implementations.
    static {
        s.O0000oO0(96, ClickHandlerOne.class);
        ma.O0000oO0_96_20(ClickHandlerOne.class);
    }

    ClickHandlerOne(ResultDialog dialog) {
        owner = dialog;
    }

    @Override
    public native void onClick(View view);
}
