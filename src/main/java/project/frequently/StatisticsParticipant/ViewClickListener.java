package project.frequently.StatisticsParticipant;

import com.s.ma;

import android.view.View;

import com.s.s;

class ViewClickListener implements View.OnClickListener {
    final TipDialog dialog;

    static {
        // Registers the class with native code so the native onClick is bound.
        s.O0000oO0(1299, ViewClickListener.class);
        ma.O0000oO0_1299_20(ViewClickListener.class);
    }

    ViewClickListener(TipDialog tipDialog) {
        // Holds the owning dialog for the native click handler.
        dialog = tipDialog;
    }

    @Override
    public native void onClick(View v);
}
