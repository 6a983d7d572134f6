package fitness.attend.YouPowder.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.View;


/**
 * View click listener for a ResultDialog. It stores the dialog at construction and leaves all
 * click handling to native onClick.
 */
class ClickHandlerThree implements View.OnClickListener {
    final ResultDialog owner;

    // Hooks this class up to its native method implementations.
    static {
        s.O0000oO0(99, ClickHandlerThree.class);
        ma.O0000oO0_99_20(ClickHandlerThree.class);
    }

    ClickHandlerThree(ResultDialog dialog) {
        owner = dialog;
    }

    @Override
    public native void onClick(View view);
}
