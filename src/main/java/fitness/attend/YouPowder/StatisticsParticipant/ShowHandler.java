package fitness.attend.YouPowder.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.content.DialogInterface;


/**
 * Show listener for a ResultDialog. It keeps the dialog and runs native onShow when the dialog
 * interface reports that it has been shown.
 */
class ShowHandler implements DialogInterface.OnShowListener {
    final ResultDialog owner;

    // Hooks this class up to its native method implementations.
    static {
        s.O0000oO0(98, ShowHandler.class);
        ma.O0000oO0_98_20(ShowHandler.class);
    }

    ShowHandler(ResultDialog dialog) {
        owner = dialog;
    }

    @Override
    public native void onShow(DialogInterface dialogInterface);
}
