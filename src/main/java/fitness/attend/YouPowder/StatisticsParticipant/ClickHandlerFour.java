package fitness.attend.YouPowder.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.View;


/**
 * Click listener bound to a ResultDialog. It keeps the dialog and handles each click on its view
 * in native onClick.
 */
class ClickHandlerFour implements View.OnClickListener {
    final ResultDialog owner;

    // Hooks this class up to its native method implementations.
    static {
        s.O0000oO0(100, ClickHandlerFour.class);
        ma.O0000oO0_100_20(ClickHandlerFour.class);
    }

    ClickHandlerFour(ResultDialog dialog) {
        owner = dialog;
    }

    @Override
    public native void onClick(View view);
}
